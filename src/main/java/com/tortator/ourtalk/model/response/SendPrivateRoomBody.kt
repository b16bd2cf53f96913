/*
 * Like SendMessageBody, except its optional data holds a private room id instead.
 */
package com.tortator.ourtalk.model.response

data class SendPrivateRoomBody(
    val to: String,
    val notification: NotificationBody,
    val data: DataPrivateRoomBody? = null
)
