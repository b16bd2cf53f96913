package com.tortator.ourtalk.model

/**
 * Every field has a default, so an empty instance can be built; showAds and force both start true.
 */
data class Version(
    var content: String = "",
    var newestVersion: String = "", // newest version
    var showAds: Boolean = true, // show ads or not
    var force: Boolean = true
)
