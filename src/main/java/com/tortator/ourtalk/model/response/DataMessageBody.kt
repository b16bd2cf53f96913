/*
 * Holds an optional room id that defaults to null when absent.
 */
package com.tortator.ourtalk.model.response

data class DataMessageBody(
    val roomId: String? = null
)
