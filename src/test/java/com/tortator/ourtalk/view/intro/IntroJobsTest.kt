/*
 * Robolectric tests walk IntroActivity to Done and check where it leads. pageToDone taps Next
 * three times, then Done, waits for a started activity and returns its class name. With no stored
 * user, Done must lead to LoginActivity and set the intro flag. With uid u1 stored locally under
 * one name and on the server under another, Done must lead to HomeActivity and the local copy must
 * take the server's name.
 */
package com.tortator.ourtalk.view.intro

import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.component
import com.tortator.ourtalk.view.prefs
import com.tortator.ourtalk.view.intentFor
import com.tortator.ourtalk.view.localUser
import com.tortator.ourtalk.view.login.LoginActivity
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.onServer
import com.tortator.ourtalk.view.viewWithText
import com.tortator.ourtalk.view.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 3: the intro slides; Done stores that the intro was seen and goes on to Login or Home.
@RunWith(RobolectricTestRunner::class)
class IntroJobsTest {

    @Before
    fun emptyServer() = Screens.clearServer()

    private fun pageToDone(intro: IntroActivity): String? {
        // Three Next taps reach the last slide. The !! fails if a button is not there, so a
        // different number of slides breaks this.
        repeat(3) { intro.viewWithText("Next")!!.performClick(); Screens.idle(200) }
        intro.viewWithText("Done")!!.performClick()
        // peekNextStartedActivity checks without consuming, so the read that follows still finds
        // the intent.
        waitUntil { shadowOf(intro).peekNextStartedActivity() != null }
        return shadowOf(intro).nextStartedActivity?.component?.className
    }

    @Test
    fun aNewUserPagesThroughTheSlidesAndDoneLeadsToSignIn() {
        val intro = Screens.show(IntroActivity::class.java, intentFor(IntroActivity::class.java))
        // The flag is still unset before Done.
        assertFalse(prefs().getBoolean("IS_SKIP_APP_INTRO"))

        assertEquals(LoginActivity::class.java.name, pageToDone(intro))
        assertTrue(prefs().getBoolean("IS_SKIP_APP_INTRO"))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun aSignedInUserWhoseServerCopyDiffersGoesHomeWithTheServerCopy() {
        prefs().putString("cur_us_id", "u1")
        runBlocking { component().userRepository.insertUser(UserInfo(uid = "u1", name = "Anna")) }
        onServer(UserInfo(uid = "u1", name = "Anna Tran"))
        val intro = Screens.show(IntroActivity::class.java, intentFor(IntroActivity::class.java))

        assertEquals(HomeActivity::class.java.name, pageToDone(intro))
        assertEquals("Anna Tran", localUser()?.name)
    }
}
