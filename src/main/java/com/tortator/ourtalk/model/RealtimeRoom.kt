/*
 * Models a realtime room as a number, a capacity and a keyed map of users, and copies it through a
 * Parcel. The parcel holds the room number, then max, then the user count, then each key followed
 * by its UserSimple. createFromParcel reads these back in that same order.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude

data class RealtimeRoom(
    val roomNumber: Long = -1,
    val max: Int = 5,
    val users: HashMap<String, UserSimple> = hashMapOf()
) : Parcelable {

    /**
     * Built from the map on every access and kept from the Firebase mapper by its getter
     * annotation. Its order follows HashMap iteration, and it is not parceled because users
     * already holds its contents.
     */
    @get:Exclude
    val userList: List<UserSimple>
        get() = users.values.toList()

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeLong(roomNumber)
        p.writeInt(max)

        p.writeInt(users.size)
        for((key, value) in users) {
           p.writeString(key)
           value.writeToParcel(p, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RealtimeRoom> {
            override fun createFromParcel(p: Parcel): RealtimeRoom {
                val roomNumber = p.readLong()
                val max = p.readInt()

                // Rebuilds the map from the count; keys come from one source map, so none collide
                // on reading.
                val users = hashMapOf<String, UserSimple>()
                val size = p.readInt()
                for(i in 0 until size) {
                    users[p.readString()!!] = UserSimple.CREATOR.createFromParcel(p)
                }

                return RealtimeRoom(roomNumber, max, users)
            }

            override fun newArray(size: Int): Array<RealtimeRoom?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
}
