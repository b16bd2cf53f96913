package com.tortator.ourtalk.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A room a user opens for others to join, stored under its owner's uid. users is keyed by uid;
 * me is set on reading, for the current user's own room. It travels to CustomRoomActivity in the
 * "room" extra.
 */
data class CustomRoom(
    var roomId: String = "",
    var owner: UserSimple = UserSimple(),
    var description: String = "",
    var topic: Topic = Topic(),
    var roomTopic: String = "",
    var maxMember: Int = 0,
    var notify: Boolean = false,
    var users: HashMap<String, UserSimple> = hashMapOf(),
    @get:JvmName("isMe")
    var me: Boolean = false
) : Parcelable {

    /** Writes the fields in constructor order, users as a count followed by its entries. */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(roomId)
        owner.writeToParcel(p, 0)
        p.writeString(description)
        topic.writeToParcel(p, 0)
        p.writeString(roomTopic)
        p.writeInt(maxMember)
        p.writeInt(if (notify) 1 else 0)
        p.writeInt(users.size)
        users.forEach { (uid, user) ->
            p.writeString(uid)
            user.writeToParcel(p, 0)
        }
        p.writeInt(if (me) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomRoom> {
            override fun createFromParcel(p: Parcel): CustomRoom {
                val room = CustomRoom(p.readString()!!, UserSimple.CREATOR.createFromParcel(p), p.readString()!!,
                    Topic.CREATOR.createFromParcel(p), p.readString()!!, p.readInt(), p.readInt() == 1)
                repeat(p.readInt()) { room.users[p.readString()!!] = UserSimple.CREATOR.createFromParcel(p) }
                room.me = p.readInt() == 1
                return room
            }

            override fun newArray(size: Int): Array<CustomRoom?> = arrayOfNulls(size)
        }
    }
}
