/*
 * Holds one registration with an optional partners map and two flags, and copies it through a
 * Parcel. Because partners can be null, the layout puts a presence int before the map so the
 * reader knows whether a count follows. Every other field is read back in the order it was
 * written.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude

data class RegisterPartner(
    var id: Long = 0L,
    var userSimple: UserSimple = UserSimple(),
    val partners: HashMap<String, UserSimple>? = null,
    var joined: Boolean = false,
    @field:Exclude
    var me: Boolean = false
) : Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeLong(id)
        userSimple.writeToParcel(p, 0)

        // A non-null map writes 1, its size, then each key and UserSimple; null writes only 0. An
        // empty map therefore writes 1, 0 and comes back empty, not null.
        partners?.let {
            p.writeInt(1)
            p.writeInt(partners?.size!!)
            for((key, value) in partners!!) {
                p.writeString(key)
                value.writeToParcel(p, 0)
            }
        } ?: kotlin.run { p.writeInt(0) }

        p.writeInt(if(joined) 1 else 0)
        // me carries the Firebase Exclude annotation but still travels in the parcel as the last
        // int.
        p.writeInt(if(me) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterPartner> {
            override fun createFromParcel(p: Parcel): RegisterPartner {
                val id = p.readLong()
                val userSimple = UserSimple.CREATOR.createFromParcel(p)

                // This reads the presence flag written above; when it is 0, no size is read and
                // partners stays null.
                val hasPartners = p.readInt() != 0
                var partners: HashMap<String, UserSimple>? = null

                if(hasPartners) {
                    partners = hashMapOf()
                    val size = p.readInt()
                    for(i in 0 until size) {
                        partners[p.readString()!!] = UserSimple.CREATOR.createFromParcel(p)
                    }
                }

                val joined = p.readInt() != 0
                val me = p.readInt() != 0

                return RegisterPartner(id, userSimple, partners, joined, me)
            }

            override fun newArray(size: Int): Array<RegisterPartner?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
}
