/*
 * Checks through Robolectric how the premium purchase screen, the premium flag and the ad gates on
 * the live tab behave. Before each test the server is emptied, premium is switched off, the
 * started-activity queue is cleared and a user is signed in. SessionState.instance is shared by
 * all tests, so tearDown switches premium off again. The tests drive screens with Screens.show,
 * Screens.idle and Screens.next. They read the results from the application shadow's
 * started-activity queue and from ShadowDialog's list of shown dialogs. liveTab opens the live tab
 * and checks that its fragment holds an AdManager before any gate is clicked.
 */
package com.tortator.ourtalk.view.purchase

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.di.AppComponent
import app.session.SessionState
import app.ui.PreferenceStore
import app.ui.common.LoadingDialog
import app.ui.common.PremiumRequiredDialog
import app.ui.common.PrivateRoomDialog
import com.google.firebase.firestore.FirebaseFirestore
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.tortator.ourtalk.MyApplication
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.find_partner.FindPartnerActivity
import com.tortator.ourtalk.view.live.LiveFragment
import com.tortator.ourtalk.view.main.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 32-33: the purchase screen over the unpaid billing stand-in, the premium flag and the ad gates. */
@RunWith(RobolectricTestRunner::class)
class PremiumJobsTest {

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * built for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        // Empties the server so documents from an earlier test, such as the version document with
        // ads off, cannot reach this one.
        Screens.clearServer()
        SessionState.instance.enabled = false
        // Afterwards nextStartedActivity returns only activities that this test started.
        shadowOf(app).clearNextStartedActivities()
        // Must run after clearServer, which would otherwise remove the user documents it writes.
        signIn()
    }

    /** The session flag is a static of the app: no premium is left behind for the tests that follow. */
    @After
    fun tearDown() {
        SessionState.instance.enabled = false
    }

    @Test
    fun job32_theProfileListsThePremiumPackagesAndAPurchaseIsRefused() {
        val home = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        home.requireViewById<View>(R.id.imgProfile).performClick()
        // The profile's buttons take clicks from one second after start-up on.
        Screens.idle(1000)
        home.requireViewById<View>(R.id.btnPremium).performClick()

        // Screens.next returns the activity that home started; the cast fails the test if that is
        // not the purchase screen.
        val purchase = Screens.next(home) as PurchaseActivity
        Screens.idle(500)
        // A hidden progress bar shows the package list has finished loading within the 500 ms.
        assertEquals(View.GONE, purchase.requireViewById<View>(R.id.progressBar).visibility)
        val list = purchase.requireViewById<RecyclerView>(R.id.rvPurchase)
        // Reads only child views the RecyclerView has created, so every package must fit on screen
        // to be counted.
        val rows = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tvName).text.toString() }
        // Each row is the price, a newline and the plan name, in the order monthly, six months,
        // annual, lifetime.
        assertEquals(listOf("USD2.99\n" + app.getString(R.string.monthly), "USD14.99\n" + app.getString(R.string.six_months),
            "USD24.99\n" + app.getString(R.string.annual), "USD49.99\n" + app.getString(R.string.lifetime)), rows)

        // Index 2 is the annual package at USD24.99.
        list.getChildAt(2).performClick()
        Screens.idle(300)
        val failed = ShadowDialog.getLatestDialog() as AlertDialog
        // A refused purchase must end in the failure dialog, and the premium flag must stay off.
        assertEquals(app.getString(R.string.purchase_failed), shadowOf(failed).message.toString())
        assertFalse(SessionState.instance.enabled)
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle(100)
        // Confirming the failure dialog starts the home screen.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun job33_thePremiumEntitlementSetsTheSessionShowsTheBadgeAndSkipsEveryAd() {
        val home = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        home.requireViewById<View>(R.id.imgProfile).performClick()
        Screens.idle(500)
        // The billing stand-in answers unpaid.
        assertFalse(SessionState.instance.enabled)
        assertEquals(View.GONE, home.requireViewById<View>(R.id.imgPremium).visibility)

        // Test code alone makes the user premium, through the listener the home screen registered.
        Purchases.sharedInstance.updatedPurchaserInfoListener!!.onReceived(
            PurchaserInfo(EntitlementInfos(mapOf("Premium" to EntitlementInfo("Premium", true)))))
        // Gives the listener's result time to reach the session flag and the badge.
        Screens.idle(100)
        assertTrue(SessionState.instance.enabled)
        assertEquals(View.VISIBLE, home.requireViewById<View>(R.id.imgPremium).visibility)

        home.requireViewById<View>(R.id.imgLive).performClick()
        Screens.idle(500)
        // Without premium the second find would try an interstitial, so two presses show that
        // premium skips it and both presses start FindPartnerActivity at once.
        repeat(2) {
            home.requireViewById<View>(R.id.btnFindPartner).performClick()
            assertEquals(FindPartnerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        home.requireViewById<View>(R.id.btnCreatePrivacyRoom).performClick()
        assertTrue("straight to the room dialog", ShadowDialog.getLatestDialog() is PrivateRoomDialog)
        // Neither the ad loading dialog nor the premium gate may have been shown at any point.
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog || it is PremiumRequiredDialog })
    }

    @Test
    fun theInterstitialShowsOnTheSecondFindThenEveryFourthAndTheFindAlwaysGoesOn() {
        val home = liveTab()
        val adShown = ArrayList<Boolean>()
        repeat(6) {
            // An ad attempt shows a new LoadingDialog, so the count before and after each press
            // tells whether the press tried an ad.
            val before = loadingDialogs()
            home.requireViewById<View>(R.id.btnFindPartner).performClick()
            Screens.idle(300)
            adShown.add(loadingDialogs() > before)
            assertEquals(FindPartnerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            // getLatestDialog is null before any dialog exists, and that case counts as not
            // showing.
            assertFalse("the dialog is closed when no ad fills", ShadowDialog.getLatestDialog()?.isShowing ?: false)
        }
        // Presses 2 and 6 try an ad, so the pattern is the second press and then every fourth one
        // after it (2, 6, 10 …).
        assertEquals(listOf(false, true, false, false, false, true), adShown)
    }

    @Test
    fun theRewardedGateAsksForPremiumUntilTheUserSaysNotToAskAgain() {
        val home = liveTab()
        // Reads the same preferences that the gate's checkbox writes.
        val preferences = PreferenceStore(app)

        // Cancel: nothing goes on.
        home.requireViewById<View>(R.id.btnCreatePrivacyRoom).performClick()
        (ShadowDialog.getLatestDialog() as PremiumRequiredDialog).requireViewById<View>(R.id.btnCancel).performClick()
        Screens.idle(300)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // No loading dialog means Cancel tried no ad.
        assertEquals(0, loadingDialogs())

        // Go Pro opens the purchase screen instead of the action.
        home.requireViewById<View>(R.id.btnCreatePrivacyRoom).performClick()
        (ShadowDialog.getLatestDialog() as PremiumRequiredDialog).requireViewById<View>(R.id.btnGoPro).performClick()
        Screens.idle(300)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(ShadowDialog.getLatestDialog() is PrivateRoomDialog)
        // Choosing Go Pro does not store the "don't show again" choice.
        assertFalse(preferences.getBoolean("IS_NOT_SHOW_REQUIRED_PREMIUM"))

        // "Don't show again", then watch: the ad fills none, so the action goes on.
        home.requireViewById<View>(R.id.btnCreatePrivacyRoom).performClick()
        val gate = ShadowDialog.getLatestDialog() as PremiumRequiredDialog
        gate.requireViewById<View>(R.id.checkbox).performClick()
        gate.requireViewById<View>(R.id.btnWatchAds).performClick()
        Screens.idle(300)
        assertTrue(preferences.getBoolean("IS_NOT_SHOW_REQUIRED_PREMIUM"))
        // The ad fills nothing, yet the private room dialog still opens.
        assertTrue(ShadowDialog.getLatestDialog() is PrivateRoomDialog)
        // Dismissed so the next getLatestDialog check refers to a dialog opened later.
        ShadowDialog.getLatestDialog().dismiss()

        // The next time the ad is tried without asking.
        val loads = loadingDialogs()
        home.requireViewById<View>(R.id.btnCreatePrivacyRoom).performClick()
        // The LoadingDialog appears at once, without a premium gate first.
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog)
        Screens.idle(300)
        // Exactly one new ad attempt comes from this press.
        assertEquals(loads + 1, loadingDialogs())
        assertTrue(ShadowDialog.getLatestDialog() is PrivateRoomDialog)
        // One gate was shown for each of the first three presses, and the fourth press showed
        // none.
        assertEquals("no fourth premium dialog", 3, ShadowDialog.getShownDialogs().count { it is PremiumRequiredDialog })
    }

    @Test
    fun whenTheServerTurnsAdsOffNoGateShowsAnAdOrAsksForPremium() {
        // Written before the home screen opens, so the live tab reads showAds = false when it
        // starts.
        FirebaseFirestore.getInstance().collection("version").document("data")
            .set(com.tortator.ourtalk.model.Version(newestVersion = "2.0", showAds = false))
        val home = liveTab()

        repeat(2) {
            home.requireViewById<View>(R.id.btnFindPartner).performClick()
            assertEquals(FindPartnerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        home.requireViewById<View>(R.id.btnCreatePrivacyRoom).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PrivateRoomDialog)
        // With ads off, neither the loading dialog nor the premium gate is ever shown.
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog || it is PremiumRequiredDialog })
    }

    // --- helpers -------------------------------------------------------------------------------

    /** Signs a user in as the login screen leaves it: the user in Room and Firestore, its uid kept. */
    private fun signIn() {
        val user = UserInfo(uid = "u1", name = "Anna")
        // runBlocking waits for the Room insert through the app's DI component before the test
        // goes on.
        runBlocking { (app.generatedComponent() as AppComponent).getUserRepository().insertUser(user) }
        FirebaseFirestore.getInstance().collection("user").document("u1").set(user)
        // commit writes synchronously, so the stored uid and the intro skip are in place before
        // any activity starts.
        PreferenceStore(app).preferences.edit().putString("cur_us_id", "u1").putBoolean("IS_SKIP_APP_INTRO", true).commit()
    }

    private fun liveTab(): HomeActivity {
        val home = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        // Switches to the live tab; the 500 ms wait lets the navigation settle before the fragment
        // is checked.
        home.requireViewById<View>(R.id.imgLive).performClick()
        Screens.idle(500)
        val host = home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LiveFragment)
        // Each gate test depends on the live fragment holding an AdManager.
        assertTrue((host.childFragmentManager.primaryNavigationFragment as LiveFragment).adsManager is AdManager)
        return home
    }

    /**
     * Counts every LoadingDialog shown so far in the test; the list only grows, so callers compare
     * a count before and after a click.
     */
    private fun loadingDialogs() = ShadowDialog.getShownDialogs().count { it is LoadingDialog }
}
