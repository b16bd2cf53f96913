/*
 * Wraps a single message string with no status code or payload.
 */
package com.tortator.ourtalk.model.response

data class StatusResponse(
    val message: String
)
