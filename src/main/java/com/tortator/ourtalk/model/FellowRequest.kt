/*
 * Pairs a description with a UserSimple, and the defaults allow construction with no arguments.
 */
package com.tortator.ourtalk.model

data class FellowRequest(
    var description: String = "",
    var userSimple: UserSimple = UserSimple(),
)
