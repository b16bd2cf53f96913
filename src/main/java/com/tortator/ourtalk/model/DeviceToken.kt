package com.tortator.ourtalk.model

/**
 * A user's messaging token as stored in Firestore.
 */
data class DeviceToken(
    var token: String = ""
)
