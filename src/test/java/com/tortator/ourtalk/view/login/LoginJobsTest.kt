package com.tortator.ourtalk.view.login

import android.app.Activity
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.DeviceToken
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.component
import com.tortator.ourtalk.view.prefs
import com.tortator.ourtalk.view.intentFor
import com.tortator.ourtalk.view.localUser
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// Job 4: sign-in through the sign-in service saves the new user to Firestore and Room, then Home.
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Before
    fun emptyServer() = Screens.clearServer()

    @Test
    fun aFirstSignInSavesTheUserEverywhereAndOpensHome() {
        prefs().putBoolean("IS_SKIP_APP_INTRO", true)
        val login = Screens.show(LoginActivity::class.java, intentFor(LoginActivity::class.java))

        // The sign-in screen the app asked for, run to its result and handed back.
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(1231, request.requestCode)
        shadowOf(login).clearNextStartedActivities()
        val signIn = Robolectric.buildActivity(KickoffActivity::class.java, request.intent).setup().get()
        shadowOf(login).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }

        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        assertTrue(login.isFinishing)
        assertFalse(login.progressDialog.isShowing)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals(uid, prefs().preferences.getString("cur_us_id", null))
        val saved = Firebase.firestore.collection("user").document(uid).get().result.toObject(UserInfo::class.java)
        assertEquals(uid, saved?.uid)
        assertEquals(saved, localUser())
        val token = Firebase.firestore.collection("useDeviceToken").document(uid).get().result
            .toObject(DeviceToken::class.java)
        assertEquals(FirebaseMessaging.getInstance().token.result, token?.token)
    }

    @Test
    fun aCancelledSignInShowsTheErrorAndStaysOnSignIn() {
        val login = Screens.show(LoginActivity::class.java, intentFor(LoginActivity::class.java))
        val request = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        Screens.idle(200)

        val error = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(error.isShowing)
        assertTrue(shadowOf(error).message.startsWith("Đăng nhập lỗi"))
        assertFalse(login.isFinishing)
        assertNull(localUser())
    }
}
