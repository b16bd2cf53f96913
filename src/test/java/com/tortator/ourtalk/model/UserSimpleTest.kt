package com.tortator.ourtalk.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** Users are told apart by uid, name, email and avatar, in hashed collections as well. */
class UserSimpleTest {

    @Test
    fun aUserSeenWithAnotherIdOrTimesIsOneKey() {
        val first = UserSimple(1, "u1", "Anna", "anna@example.com", "a.png", "2026-01-01", "2026-02-01")
        val again = UserSimple(2, "u1", "Anna", "anna@example.com", "a.png", "2026-03-01", "2026-04-01")
        assertEquals(first, again)
        assertEquals(1, hashSetOf(first, again).size)
    }
}
