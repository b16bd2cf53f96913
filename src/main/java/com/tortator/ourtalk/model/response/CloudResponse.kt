/*
 * Immutable holder for a message string plus two integer status fields.
 */
package com.tortator.ourtalk.model.response

data class CloudResponse(
    val message: String,
    val status_code: Int,
    val success: Int
)
