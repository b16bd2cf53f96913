/*
 * Carries an optional action string, null by default when not supplied.
 */
package com.tortator.ourtalk.model.response

data class DataBody(
    val action: String? = null
)
