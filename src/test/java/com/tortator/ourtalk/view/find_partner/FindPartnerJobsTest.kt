/*
 * Checks partner matching in the Realtime Database under data/PARTNER/{pool}/{uid}. A finder
 * either claims an entry already waiting in the chosen pool or posts its own entry and waits to be
 * claimed. The other user's side is played by writing to the database directly through rtdb:
 * joined is set and a partner is pushed under partners. Outcomes are read back with read. Every
 * test clears the server and signs in anna first, and waitFor polls with real time so that
 * background writes can land.
 */
package com.tortator.ourtalk.view.find_partner

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import app.ui.style.TimeFormatter
import com.google.firebase.database.FirebaseDatabase
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.FindPartner
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.anna
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.app
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.binh
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.read
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.rtdb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 12: find a partner (PARTNER/{GLOBAL|time zone}/{uid}) and meet in the partner room. */
@RunWith(RobolectricTestRunner::class)
class FindPartnerJobsTest {

    @Before
    fun setUp() {
        Screens.clearServer()
        PartnerTestKit.signIn(anna)
    }

    private fun openFinder() = Screens.show(FindPartnerActivity::class.java, Intent(app, FindPartnerActivity::class.java))

    /** Anna looks for a global partner and waits, no one having waited before her. */
    private fun waitingFinder(): FindPartnerActivity {
        val finder = openFinder()
        finder.findViewById<View>(R.id.btnGlobal)!!.performClick()
        // The entry under anna shows that the global pool was empty and that the finder chose to
        // wait.
        PartnerTestKit.waitFor("the posted entry") { read("data/PARTNER/GLOBAL/anna").exists() }
        return finder
    }

    @Test
    fun aWaitingFinderIsClaimedAndBothMeetInOnePartnerRoomThatClosesAtTheEnd() {
        rtdb("data/PARTNER/GLOBAL/binh").setValue(FindPartner("binh", binh.getUserSimple()))
        val home = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        home.findViewById<View>(R.id.imgLive)!!.performClick()
        Screens.idle(300)
        home.findViewById<View>(R.id.btnFindPartner)!!.performClick()
        // Starts from home are drained until the finder's intent comes up, and the finder is then
        // shown with that exact intent.
        val finder = Screens.show(FindPartnerActivity::class.java, generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == FindPartnerActivity::class.java.name })

        finder.findViewById<View>(R.id.btnGlobal)!!.performClick()
        PartnerTestKit.waitFor("the partner room") { shadowOf(finder).peekNextStartedActivity() != null }

        // Claiming sets joined on the waiting entry and adds exactly one partner, whose uid is the
        // finder's.
        val claimed = read("data/PARTNER/GLOBAL/binh").getValue(FindPartner::class.java)!!
        assertTrue(claimed.joined)
        assertEquals("anna", claimed.partners!!.values.single().uid)
        assertTrue(finder.isFinishing)

        val room = Screens.next(finder) as PartnerRoomActivity
        // The room is named by the uid of the claimed entry's owner, and the claimer is the
        // caller.
        assertEquals("binh", room.findPartner.roomId)
        assertTrue(room.isCaller)
        // Binh, waiting, joins the room named by his own uid: the same conference.
        assertTrue(PartnerTestKit.screenTexts(room).toString(), PartnerTestKit.screenTexts(room).contains("comtortatorourtalkPARTNERbinh"))

        PartnerTestKit.tap(room, "Hang up")
        Screens.idle(300)
        // Hanging up removes the whole entry, so the pool no longer offers binh.
        assertFalse("the room entry is closed", read("data/PARTNER/GLOBAL/binh").exists())
        assertTrue(room.isFinishing)
    }

    @Test
    fun aTimeZoneFinderWaitsInItsOwnPoolUntilClaimed() {
        // The zone pool name comes from the same formatter the app uses, so the paths match.
        val zone = TimeFormatter.getCurrentTimeZone()
        rtdb("data/PARTNER/GLOBAL/binh").setValue(FindPartner("binh", binh.getUserSimple()))
        val finder = openFinder()

        finder.findViewById<View>(R.id.btnTimeZone)!!.performClick()
        PartnerTestKit.waitFor("the posted entry") { read("data/PARTNER/$zone/anna").exists() }
        // Choosing the time-zone pool must not claim an entry in the global pool.
        assertFalse("the global finder is left alone", read("data/PARTNER/GLOBAL/binh").getValue(FindPartner::class.java)!!.joined)

        // Binh claims Anna's entry, as getCurrentFinder does on his device.
        rtdb("data/PARTNER/$zone/anna").updateChildren(hashMapOf<String, Any>("joined" to true))
        rtdb("data/PARTNER/$zone/anna/partners").push().setValue(binh.getUserSimple())
        PartnerTestKit.waitFor("the partner room") { shadowOf(finder).peekNextStartedActivity() != null }

        val room = Screens.next(finder) as PartnerRoomActivity
        assertEquals("anna", room.findPartner.roomId)
        // The waiting owner gets its own uid as the roomId and is not the caller.
        assertFalse(room.isCaller)
        // 3.5 s of looper time gives a second start time to appear; there must be none.
        Screens.idle(3500)
        assertNull("one partner room only", shadowOf(finder).nextStartedActivity)
    }

    @Test
    fun backAfterAMatchAsksFirstAndThenRemovesTheEntry() {
        val finder = waitingFinder()
        rtdb("data/PARTNER/GLOBAL/anna").updateChildren(hashMapOf<String, Any>("joined" to true))
        rtdb("data/PARTNER/GLOBAL/anna/partners").push().setValue(binh.getUserSimple())
        Screens.idle(300)

        finder.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Once matched, back asks first instead of finishing.
        assertEquals("You have found your partner. Still want to out?", shadowOf(dialog).message.toString())
        assertFalse(finder.isFinishing)

        // Confirming removes the entry and finishes, and the room that was pending must not open
        // afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.idle(100)
        assertFalse(read("data/PARTNER/GLOBAL/anna").exists())
        assertTrue(finder.isFinishing)
        Screens.idle(3500)
        assertNull("no partner room after leaving", shadowOf(finder).nextStartedActivity)
    }

    @Test
    fun aFinderWhoLeavesWhileWaitingIsNoLongerOffered() {
        val finder = waitingFinder()

        finder.onBackPressed()
        Screens.idle(100)
        assertTrue(finder.isFinishing)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // onStop is run by hand, and the entry is checked only after it, so removal may happen at
        // stop rather than at back.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(finder)
        assertFalse(read("data/PARTNER/GLOBAL/anna").exists())
    }

    @Test
    fun aFinderWhoDropsOffWhileWaitingIsNoLongerOffered() {
        val finder = waitingFinder()

        // Checked at once after going offline, which relies on the disconnect cleanup the finder
        // left with the database.
        FirebaseDatabase.getInstance().goOffline()
        assertFalse(read("data/PARTNER/GLOBAL/anna").exists())
    }

    @Test
    fun thePartnerRoomClosesWhenThePartnerLeaves() {
        rtdb("data/PARTNER/GLOBAL/binh").setValue(FindPartner("binh", binh.getUserSimple()))
        val intent = Intent(app, PartnerRoomActivity::class.java)
            .putExtra("obj", FindPartner("binh", binh.getUserSimple())).putExtra("bol", true)
        val room = Screens.show(PartnerRoomActivity::class.java, intent)
        // A true status marks the conference as joined; removing the entry before then would
        // exercise a different path.
        PartnerTestKit.waitFor("the conference") { room.getViewModel().status.value == true }

        // Removing the entry is how the partner's leaving reaches this room, which then shows a
        // toast and finishes.
        rtdb("data/PARTNER/GLOBAL/binh").removeValue()
        Screens.idle(200)
        assertEquals("Your partner is out the room", PartnerTestKit.lastToast())
        assertTrue(room.isFinishing)
    }
}
