/*
 * Robolectric tests that launch the splash activity and check which screen it opens next and
 * whether it closes itself. Before each launch, the helpers signedIn, onServer and prefs set up
 * the inputs the splash reads: a locally signed-in user, that user's copy on the server, and the
 * intro-done flag. routeFrom launches the splash and returns both the activity and the intent it
 * started, and the tests assert on that intent's target class. The notification test relaunches
 * the splash once per extra, each time with a single extra on the launch intent.
 */
package com.tortator.ourtalk.view.splash

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.DeviceToken
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity
import com.tortator.ourtalk.view.prefs
import com.tortator.ourtalk.view.intentFor
import com.tortator.ourtalk.view.intro.IntroActivity
import com.tortator.ourtalk.view.localUser
import com.tortator.ourtalk.view.login.LoginActivity
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.onServer
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity
import com.tortator.ourtalk.view.room.customRoom.CustomRoomActivity
import com.tortator.ourtalk.view.routeFrom
import com.tortator.ourtalk.view.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 2: the splash screen routes a launch by the intro flag, the local user and the launch extras.
@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {

    /**
     * Runs before every test, so server documents written by an earlier test, such as a stored
     * device token or user copy, cannot change this test's routing.
     */
    @Before
    fun emptyServer() = Screens.clearServer()

    @Test
    fun aReturningUserLandsOnHomeWithTokenStoredAndTheServerCopyTaken() {
        // The local name "Anna" and the server name "Anna Tran" differ on purpose, so the
        // assertion on localUser() can tell which copy the splash kept.
        signedIn(UserInfo(uid = "u1", name = "Anna"))
        onServer(UserInfo(uid = "u1", name = "Anna Tran"))

        // The second value is the intent the splash started and may be null, hence the safe calls
        // on it below.
        val (splash, next) = routeFrom(SplashActivity::class.java)

        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        assertEquals("the differing server copy replaced the local one", "Anna Tran", localUser()?.name)
        // The token document is keyed by the user's uid ("u1") in the useDeviceToken collection,
        // and its result is read straight from the completed get.
        val stored = Firebase.firestore.collection("useDeviceToken").document("u1").get().result
            .toObject(DeviceToken::class.java)
        assertEquals(FirebaseMessaging.getInstance().token.result, stored?.token)
    }

    @Test
    fun withoutTheIntroDoneOrWithoutALocalUserTheUserIsSentToIntroOrLogin() {
        // With no intro flag and no user, the splash picks Intro, so the intro check comes before
        // the user check; Login appears only once the flag is set.
        assertEquals(IntroActivity::class.java.name, routeFrom(SplashActivity::class.java).second?.component?.className)

        // The intro was done, but no one ever signed in on this install.
        prefs().putBoolean("IS_SKIP_APP_INTRO", true)
        assertEquals(LoginActivity::class.java.name, routeFrom(SplashActivity::class.java).second?.component?.className)
    }

    @Test
    fun aNotificationTapOpensTheScreenItsExtraNames() {
        // The local and server names match here, so taking the server copy changes nothing and
        // only the extras decide the target.
        signedIn(UserInfo(uid = "u1", name = "Anna"))
        onServer(UserInfo(uid = "u1", name = "Anna"))
        // Each entry nests as Pair(Pair(extra key, extra value), expected screen), which the loop
        // below destructures into extra and target.
        val cases = listOf(
            "action" to "app.action_notify_found_partner" to RegisterPartnerActivity::class.java,
            "action" to "app.action_open_coming_room" to AllComingRoomActivity::class.java,
            "roomId" to "room-7" to RegisterPartnerChatActivity::class.java,
            "privateRoomId" to "4821" to CustomRoomActivity::class.java,
        )
        for ((extra, target) in cases) {
            val (splash, next) = routeFrom(SplashActivity::class.java, intentFor(SplashActivity::class.java).putExtra(extra.first, extra.second))
            // The extra's key is the failure message, so a failing case names itself.
            assertEquals(extra.first, target.name, next?.component?.className)
            assertTrue(splash.isFinishing)
        }
    }
}
