/*
 * Carries the lightweight user record held in UserInfo's fellowSub and friends lists. It is parsed
 * by Gson and passed between Android components as a Parcelable. Equality and hashCode rely only
 * on uid, name, email and avatar, while the parcel round trip writes and reads all seven fields in
 * one fixed order.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
There are 2 level data for each client, simple layer is the extracted key of the complex layer which is UserInfo.
 */
data class UserSimple(
    val id:Long = -1,
    val uid:String = "",
    val name:String = "",
    val email:String = "",
    val avatar:String = "",
    @SerializedName("created_at")
    val timeCreated: String = "",
    @SerializedName("last_seen_at")
    val lastTimeOnline: String = ""
): Parcelable {
    /**
     * id, timeCreated and lastTimeOnline are left out, so the same user seen at different times
     * still compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is UserSimple){
            other.run {
                return uid == this@UserSimple.uid &&
                        name == this@UserSimple.name &&
                        email == this@UserSimple.email &&
                        avatar == this@UserSimple.avatar
            }
        }
        // Only null or a non-UserSimple gets here, so the identity check yields false.
        return super.equals(other)
    }

    /** Built from the fields that equals compares, so equal users hash alike. */
    override fun hashCode(): Int = java.util.Objects.hash(uid, name, email, avatar)

    override fun describeContents(): Int = 0

    /**
     * This order is the contract with createFromParcel, so a new field must be added at the same
     * position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(uid)
            writeString(name)
            writeString(email)
            writeString(avatar)
            writeString(timeCreated)
            writeString(lastTimeOnline)
        }
    }

    class Creator : Parcelable.Creator<UserSimple>{
        override fun createFromParcel(src: Parcel): UserSimple {
            src.apply {
                // Arguments map by position to id, uid, name, email, avatar, timeCreated and
                // lastTimeOnline. A null string in the parcel makes !! throw NullPointerException.
                return UserSimple(readLong(), readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!, readString()!!)
            }
        }
        override fun newArray(size: Int): Array<UserSimple?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSimple> = Creator()
    }
}
