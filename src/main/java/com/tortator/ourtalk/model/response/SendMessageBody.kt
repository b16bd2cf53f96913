/*
 * Same shape as SendBody, but its optional data carries a room id.
 */
package com.tortator.ourtalk.model.response

data class SendMessageBody(
    val to: String,
    val notification: NotificationBody,
    val data: DataMessageBody? = null
)
