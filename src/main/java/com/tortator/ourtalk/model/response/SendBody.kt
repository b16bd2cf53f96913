/*
 * Recipient, required notification and optional action data; data defaults to null.
 */
package com.tortator.ourtalk.model.response

data class SendBody(
    val to: String,
    val notification: NotificationBody,
    val data: DataBody? = null
)
