/*
 * Models a full user profile parsed by Gson, with SerializedName mapping snake_case JSON keys onto
 * fields and every field given a default. Equality is custom and looser than the data class
 * default: ids, timestamps, level, timeLearned, fellowId and the status flags play no part in it.
 */
package com.tortator.ourtalk.model

import app.ui.style.TimeFormatter
import com.google.gson.annotations.SerializedName

data class UserInfo(
    val id: Long = -1,
    val uid: String = "",
    var name: String = "",
    val email: String = "",
    var avatar: String = "",
    val provider: String = "",
    @SerializedName("phone_number")
    val phoneNumber: String = "",
    @SerializedName("created_at")
    val timeCreated: String = "",
    @SerializedName("last_seen_at")
    val lastTimeOnline: String = "",
    @SerializedName("user_type_id")
    val type: Int = -1,
    val level: Int = -1,
    @SerializedName("time_learned")
    var timeLearned: String = "0",
    val fellowSub:ArrayList<UserSimple> = arrayListOf(),
    val friends: ArrayList<UserSimple> = arrayListOf(),
    var fellowId: Long = -1,
    @SerializedName("is_blocked")
    val userIsBlocked: Boolean = false,
    @SerializedName("is_online")
    val userIsOnline: Boolean = false,
) {
    /**
     * Two profiles are equal only when uid, name, email, avatar and type match, the friends lists
     * have the same size, and TimeFormatter.sameItems accepts both the fellowSub and friends
     * pairs. The cheap size check runs before the list comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is UserInfo){
            other.run{
                return uid == this@UserInfo.uid &&
                        name == this@UserInfo.name &&
                        email == this@UserInfo.email &&
                        avatar == this@UserInfo.avatar &&
                        type == this@UserInfo.type &&
                        friends.size == this@UserInfo.friends.size &&
                        TimeFormatter.sameItems(fellowSub, this@UserInfo.fellowSub) &&
                        TimeFormatter.sameItems(friends, this@UserInfo.friends)
            }
        }
        // Reached only for null or a non-UserInfo, where Any's identity check returns false.
        return super.equals(other)
    }

    /** Built from fields that equals compares (the lists by size, as their order is ignored). */
    override fun hashCode(): Int =
        java.util.Objects.hash(uid, name, email, avatar, type, fellowSub.size, friends.size)
}
