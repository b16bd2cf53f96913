package com.tortator.ourtalk.view.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.ads.AdManager
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.Version
import com.tortator.ourtalk.view.home.HomeFragment
import com.tortator.ourtalk.view.intentFor
import com.tortator.ourtalk.view.login.LoginActivity
import com.tortator.ourtalk.view.onServer
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment
import com.tortator.ourtalk.view.profile.ProfileMeFragment
import com.tortator.ourtalk.view.signedIn
import com.tortator.ourtalk.view.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// Job 5: the home shell — tabs, the home tab first, the start-up checks with the upgrade dialog,
// and the forced logout.
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @Before
    fun returningUser() {
        Screens.clearServer()
        val anna = UserInfo(uid = "u1", name = "Anna")
        signedIn(anna)
        onServer(anna)
    }

    private fun newestVersion(force: Boolean) {
        Firebase.firestore.collection("version").document("data")
            .set(Version(content = "<b>2.1</b> is out", newestVersion = "2.1", showAds = false, force = force))
    }

    private fun shownFragment(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    @Test
    fun homeOpensOnTheHomeTabOffersTheNewVersionAndSwitchesTabs() {
        newestVersion(force = false)
        val home = Screens.show(HomeActivity::class.java, intentFor(HomeActivity::class.java))
        assertTrue(waitUntil { home.viewModel.userInfo.value != null && ShadowAlertDialog.getLatestAlertDialog() != null })

        assertTrue(shownFragment(home) is HomeFragment)
        assertTrue(home.getCachedView(R.id.imgHome).isSelected)
        assertEquals("Anna", home.viewModel.userInfo.value?.name)
        assertFalse("the server turned ads off", (home.viewModel.adsManager as AdManager).adsEnabled)

        // An optional upgrade can be put off.
        assertTrue(dialog().isShowing)
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Screens.idle(200)
        assertFalse(dialog().isShowing)

        home.getCachedView(R.id.imgProfile).performClick()
        Screens.idle(500)
        assertTrue(shownFragment(home) is ProfileMeFragment)
        assertTrue(home.getCachedView(R.id.imgProfile).isSelected)
    }

    @Test
    fun aForcedUpgradeCanOnlyBeTakenToTheStore() {
        newestVersion(force = true)
        val home = Screens.show(HomeActivity::class.java, intentFor(HomeActivity::class.java))
        assertTrue(waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null })

        val upgrade = dialog()
        assertTrue(upgrade.isShowing)
        assertFalse(shadowOf(upgrade).isCancelable)
        assertEquals(View.GONE, upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle(200)
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + home.packageName, store.dataString)
    }

    @Test
    fun theForcedLogoutMessageSendsTheUserToSignIn() {
        val home = Screens.show(HomeActivity::class.java, intentFor(HomeActivity::class.java))
        Screens.idle(1100)

        home.viewModel.mutableMessage.value = "thi_is_logout_ke"
        Screens.idle(1100)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle(200)

        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun aNewFellowGetsAFellowRecordAndTheFellowDashboardAsProfileTab() {
        val fellow = UserInfo(uid = "f1", name = "Binh", type = 2)
        signedIn(fellow)
        onServer(fellow)
        val home = Screens.show(HomeActivity::class.java, intentFor(HomeActivity::class.java))
        assertTrue(waitUntil { home.viewModel.fellow.value != null })

        val id = home.viewModel.fellow.value!!.id
        assertEquals(id, Firebase.firestore.collection("user").document("f1").get().result.toObject(UserInfo::class.java)?.fellowId)
        assertTrue(Firebase.firestore.collection("fellow").document(id.toString()).get().result.exists())
        home.getCachedView(R.id.imgProfile).performClick()
        Screens.idle(500)
        assertTrue(shownFragment(home) is ProfileMeFellowFragment)
    }
}
