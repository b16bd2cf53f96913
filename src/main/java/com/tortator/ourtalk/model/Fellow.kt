/*
 * Holds a fellow's profile and carries it in three forms: Gson reads and writes the snake_case
 * names given by SerializedName, Firebase skips isFollowing, and Android Parcel moves the whole
 * object between components. Parcel reading and writing are hand-written, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each list is written
 * as a count followed by its items, and each Boolean is written as an Int 1 or 0.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.Exclude
import com.google.gson.annotations.SerializedName

data class Fellow(
    var id: Long = -1,
    var uid: String = "",
    var introduce: String = "",
    var country: String = "",
    @field:SerializedName("time_taught")
    var timeTaught: Long = 0,
    var star: Int = -1,
    @field:SerializedName("vote_count")
    var voteCount: Int = -1,
    var level: Int = 0,
    var certificates : ArrayList<Certificate> = arrayListOf(),
    var followers : ArrayList<UserSimple> = arrayListOf(),
    @field:SerializedName("is_verified")
    var fellowVerified: Boolean = false,
    @field:Exclude
    var isFollowing: Boolean = false
): Parcelable {

    /**
     * Rebuilds a Fellow by reading fields in the exact order writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<Fellow> {
        override fun createFromParcel(parcel: Parcel): Fellow {
            val id = parcel.readLong()
            // The !! holds because writeToParcel only writes the non-null String fields.
            val uid = parcel.readString()!!
            val introduce = parcel.readString()!!
            val country = parcel.readString()!!
            val timeTaught = parcel.readLong()
            val star = parcel.readInt()
            val voteCount = parcel.readInt()
            val level = parcel.readInt()
            val numCer = parcel.readInt()
            val listCer = arrayListOf<Certificate>()
            // Runs numCer times, so a count of 2 reads two certificates and a count of 0 reads
            // none.
            for (i in numCer downTo 1) {
                listCer.add(Certificate.CREATOR.createFromParcel(parcel))
            }
            val numFollow = parcel.readInt()
            val listFollow = arrayListOf<UserSimple>()
            for (i in numFollow downTo 1) {
                listFollow.add(UserSimple.CREATOR.createFromParcel(parcel))
            }
            // Any non-zero Int decodes as true, matching the 1 written for true.
            val fellowVerified = parcel.readInt() != 0
            val isFollowing = parcel.readInt() != 0
            return Fellow(id, uid, introduce, country, timeTaught, star, voteCount, level, listCer, listFollow, fellowVerified, isFollowing)
        }

        override fun newArray(size: Int): Array<Fellow?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(uid)
        dest.writeString(introduce)
        dest.writeString(country)
        dest.writeLong(timeTaught)
        dest.writeInt(star)
        dest.writeInt(voteCount)
        dest.writeInt(level)
        // The size goes first so the reader knows how many Certificate records follow.
        dest.writeInt(certificates.size)
        certificates.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(followers.size)
        followers.forEach {
            it.writeToParcel(dest, 0)
        }
        // Booleans are written as Ints, and the reader decodes them with != 0.
        dest.writeInt(if (fellowVerified) 1 else 0)
        dest.writeInt(if (isFollowing) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }

}
