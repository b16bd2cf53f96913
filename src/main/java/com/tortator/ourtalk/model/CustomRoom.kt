package com.tortator.ourtalk.model

/**
 * A room a user opens for others to join, stored under its owner's uid. users is keyed by uid;
 * me is set on reading, for the current user's own room.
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
)
