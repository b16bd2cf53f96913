/*
 * Holds one opened room's data, with a default for every field, and copies it through a Parcel.
 * writeToParcel and CREATOR.createFromParcel work as a pair. The reader takes exactly the values
 * the writer emits, in the same order, including the nested UserSimple and Topic.
 */
package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude

data class OpenedRoom(
    var roomIds: Long = -1,
    var startTime: String = "",
    val userSimple: UserSimple = UserSimple(),
    val topic: Topic = Topic(),
    val max: Int = 5,
    val users: HashMap<String, UserSimple> = hashMapOf(),
    @field:Exclude
    var isOwner: Boolean = false
) : Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeLong(roomIds)
        p.writeString(startTime)
        userSimple.writeToParcel(p, 0)
        topic.writeToParcel(p, 0)
        p.writeInt(max)

        // The map is written as its size, then the key and value of each entry, so two users give
        // 2, key, user, key, user.
        p.writeInt(users.size)
        for((key, value) in users) {
            p.writeString(key)
            value.writeToParcel(p, 0)
        }

        p.writeInt(if(isOwner) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenedRoom> {
            override fun createFromParcel(p: Parcel): OpenedRoom {
                val roomIds = p.readLong()
                val startTime = p.readString()!!

                val userSimple = UserSimple.CREATOR.createFromParcel(p)
                val topic = Topic.CREATOR.createFromParcel(p)
                val max = p.readInt()

                // Reads the count first, then rebuilds each entry in the order it was written; a
                // count of 0 gives an empty map.
                val users = hashMapOf<String, UserSimple>()
                val size = p.readInt()
                for(i in 0 until size) {
                    users[p.readString()!!] = UserSimple.CREATOR.createFromParcel(p)
                }

                val isOwner = p.readInt() != 0

                return OpenedRoom(roomIds, startTime, userSimple, topic, max, users, isOwner)
            }

            override fun newArray(size: Int): Array<OpenedRoom?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
}
