/*
 * Mutable pair of an upload's percent and its current position.
 */
package com.tortator.ourtalk.model

data class ProgressUpload(
    var percent: Double,
    var currentPosition: Int
)
