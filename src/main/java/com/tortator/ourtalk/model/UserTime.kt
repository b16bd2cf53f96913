/*
 * Wraps a single mutable Long time value that defaults to zero.
 */
package com.tortator.ourtalk.model

data class UserTime(var time:Long = 0)
