/*
 * Generic wrapper pairing a message string with a payload of any type T.
 */
package com.tortator.ourtalk.model.response

data class ResponseData<T>(
    val message: String,
    val data: T
)
