/*
 * Pairs a room id with one UserSimple and copies both through a Parcel, writing the id first and
 * then the user's own fields.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable

data class PrivateRoom(
    var roomId: String = "",
    var userSimple: UserSimple = UserSimple()
) : Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(roomId)
        userSimple.writeToParcel(p, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrivateRoom> {
            override fun createFromParcel(p: Parcel): PrivateRoom {
                // Reads in the same order writeToParcel wrote, so the nested UserSimple starts
                // right after the id string.
                val roomId = p.readString()!!
                val userSimple = UserSimple.CREATOR.createFromParcel(p)
                return PrivateRoom(roomId, userSimple)
            }

            override fun newArray(size: Int): Array<PrivateRoom?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int = 0
}
