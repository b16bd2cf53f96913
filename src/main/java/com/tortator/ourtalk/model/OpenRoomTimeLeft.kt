/*
 * Pairs an OpenedRoom with a Long held in the timeLef field.
 */
package com.tortator.ourtalk.model

data class OpenRoomTimeLeft(
    val openedRoom: OpenedRoom,
    val timeLef: Long
)
