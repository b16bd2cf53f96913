/*
 * Holds an optional private room id, null unless a value is supplied.
 */
package com.tortator.ourtalk.model.response

data class DataPrivateRoomBody(
    val privateRoomId: String? = null
)
