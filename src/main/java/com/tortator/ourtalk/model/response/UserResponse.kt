/*
 * Holds a server reply with a message, a status code and a UserResponses payload.
 */
package com.tortator.ourtalk.model.response

data class UserResponse(
    val message: String,
    val status_code: Int,
    val data: UserResponses
)
