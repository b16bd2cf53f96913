/*
 * Checks through Robolectric the long-term partner flow: registering in the Realtime Database
 * under data/REGISTER_PARTNER, and matching. It checks the pairing saved in Firestore under
 * registerPartner/{uid}/partner/{partnerUid}, and the push and notification sent on a match. It
 * checks chat under data/CHAT/anna_binh, a call into a shared conference, and a report that
 * removes the pairing. Each test starts from an emptied server, with one user signed in and both
 * users on the server. binhWaits, matchWithBinh and paired build the starting states: a waiting
 * entry, a fresh match, and an earlier match. PartnerTestKit's waitFor, read, receivePush,
 * lastToast and screenTexts observe what the app wrote, sent or displayed.
 */
package com.tortator.ourtalk.view.register_partner

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.partner.ChatAdapter
import app.ui.sheet.ReportBottomSheet
import com.google.firebase.firestore.FirebaseFirestore
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.ChatModel
import com.tortator.ourtalk.model.RegisterPartner
import com.tortator.ourtalk.model.RegisterPartnerSave
import com.tortator.ourtalk.model.ReportUser
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.model.response.NotificationResponse
import com.tortator.ourtalk.service.MyService
import com.tortator.ourtalk.view.find_partner.PartnerTestKit
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.anna
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.app
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.binh
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.document
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.read
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.rtdb
import com.tortator.ourtalk.view.find_partner.PartnerTestKit.waitFor
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity
import com.tortator.ourtalk.view.room.customRoom.CustomRoomActivity
import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomActivity
import com.tortator.ourtalk.view.splash.SplashActivity
import kotlinx.coroutines.launch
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

/** Jobs 13-17: register for a long-term partner, the "partner found" notice, chat, call, report. */
@RunWith(RobolectricTestRunner::class)
class RegisterPartnerJobsTest {

    @Before
    fun setUp() {
        Screens.clearServer()
        PartnerTestKit.signIn(anna)
        // Both users must be on the server, since matching, chat and calls look up the partner.
        PartnerTestKit.onServer(anna, binh)
    }

    /**
     * The default intent has no extras; the notification test passes in the notification's tap
     * intent instead.
     */
    private fun openRegister(intent: Intent = Intent(app, RegisterPartnerActivity::class.java)) =
        Screens.show(RegisterPartnerActivity::class.java, intent)

    /**
     * The !! fails the test outright when the view is missing, rather than reporting it as hidden.
     */
    private fun shown(screen: RegisterPartnerActivity, id: Int) = screen.findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Waits for both the found layout and the partner's name, so a layout still showing stale text
     * does not pass.
     */
    private fun partnerShown(screen: RegisterPartnerActivity, partner: UserInfo) =
        waitFor("${partner.name} shown") { shown(screen, R.id.layoutFound) && screen.findViewById<TextView>(R.id.tvName)!!.text == partner.name }

    /** Binh registered earlier and waits under REGISTER_PARTNER. */
    private fun binhWaits() = rtdb("data/REGISTER_PARTNER/binh").setValue(RegisterPartner(1L, binh.getUserSimple()))

    /**
     * Arguments in order are collection, user document, subcollection and partner document, so
     * saved(a, b) is b's record in a's partner list.
     */
    private fun saved(a: UserInfo, b: UserInfo) = document("registerPartner", a.uid, "partner", b.uid)

    /** An earlier match: each has the other under registerPartner/{uid}/partner. */
    private fun paired(): RegisterPartnerActivity {
        // Written in both directions, because each user reads only their own partner list.
        for ((a, b) in listOf(anna to binh, binh to anna)) {
            FirebaseFirestore.getInstance().collection("registerPartner").document(a.uid)
                .collection("partner").document(b.uid).set(RegisterPartnerSave(b.getUserSimple()))
        }
        val screen = openRegister()
        partnerShown(screen, binh)
        return screen
    }

    private fun matchWithBinh(): RegisterPartnerActivity {
        // The waiting entry must exist before the click, so that the registration matches instead
        // of waiting.
        binhWaits()
        val screen = openRegister()
        // The register layout is shown while the user has no saved partner.
        assertTrue(shown(screen, R.id.layoutRegister))
        screen.findViewById<View>(R.id.btnRegister)!!.performClick()
        // Waits only for the signed-in user's record; the tests check the partner's copy
        // themselves.
        waitFor("the match") { saved(anna, binh).exists() }
        return screen
    }

    @Test
    fun twoRegistrationsMatchAndEachSeesTheOther() {
        matchWithBinh()

        assertTrue(saved(binh, anna).exists())
        // The match removes the partner's waiting entry.
        assertFalse("Binh no longer waits", read("data/REGISTER_PARTNER/binh").exists())
        // The push carries its NotificationResponse under the extra "obj".
        val notice = PartnerTestKit.receivePush().getParcelableExtra<NotificationResponse>("obj")!!
        assertEquals("app.action_notify_found_partner", notice.action)
        assertEquals(app.getString(R.string.you_matching_partner), notice.body)

        // A fresh register screen loads the partner from the saved record.
        partnerShown(openRegister(), binh)
        // Binh taps the push: the app starts with its data and opens his partner screen.
        PartnerTestKit.signIn(binh)
        val splash = Screens.show(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("action", notice.action))
        // SplashActivity gets time to read the action and start the next screen.
        waitFor("Binh's partner screen") { shadowOf(splash).peekNextStartedActivity() != null }
        // The partner's screen shows the signed-in user as their match.
        partnerShown(Screens.next(splash) as RegisterPartnerActivity, anna)
    }

    @Test
    fun theMatchPostsAPartnerFoundNotificationWhoseTapOpensThePartner() {
        matchWithBinh()
        // single fails the test unless exactly one MyService start was requested.
        val start = PartnerTestKit.startedServices().single { it.component?.className == MyService::class.java.name }
        // Runs the service by hand with the requested intent, using flags 0 and start id 1.
        Robolectric.buildService(MyService::class.java, start).create().startCommand(0, 1)

        // The notification is looked up by id 1.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals(app.getString(R.string.register_partner), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Our Talk Channel", notification.channelId)
        // savedIntent is the intent inside the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RegisterPartnerActivity::class.java.name, tap.component!!.className)
        partnerShown(openRegister(tap), binh)
    }

    @Test
    fun aSentChatMessageIsStoredUnderThePairsKeyShownAndPushed() {
        val screen = paired()
        screen.findViewById<View>(R.id.btnChat)!!.performClick()
        // Opening the chat starts another activity only after the pair is loaded.
        waitFor("the chat") { shadowOf(screen).peekNextStartedActivity() != null }
        val chat = Screens.next(screen) as RegisterPartnerChatActivity
        waitFor("the partner's name") { chat.findViewById<TextView>(R.id.tvTitle)!!.text == "Binh" }
        // The partner's message is written straight into the pair's chat list with sender uid
        // binh.
        rtdb("data/CHAT/anna_binh").push().setValue(ChatModel("Hi Anna", "binh"))

        chat.findViewById<EditText>(R.id.edtMessage)!!.setText("Hello Binh")
        chat.findViewById<View>(R.id.btnSendMessage)!!.performClick()
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)!!
        // Both the pushed and the sent message must reach the adapter.
        waitFor("both messages listed") { (list.adapter?.itemCount ?: 0) == 2 }

        val stored = read("data/CHAT/anna_binh").children.map { it.getValue(ChatModel::class.java) }
        // The sent message is stored with the signed-in user's uid as sender.
        assertTrue(stored.toString(), stored.contains(ChatModel("Hello Binh", "anna")))
        val adapter = list.adapter as ChatAdapter
        // The partner's message has view type 0 and the user's own message has view type 1.
        assertEquals(listOf(0, 1), (0..1).map { adapter.getItemViewType(it) })
        // Measuring and laying out the list at 480 by 800 makes it create the row views whose text
        // is read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(listOf("Hi Anna", "Hello Binh"), PartnerTestKit.texts(list))
        // The chat push names the pair key as roomId.
        assertEquals("anna_binh", PartnerTestKit.receivePush().getStringExtra("roomId"))
    }

    @Test
    fun aCallOpensThePrivateRoomAndCallsThePartnerIntoTheSameConference() {
        val screen = paired()
        screen.findViewById<View>(R.id.btnCall)!!.performClick()
        waitFor("the private room") { shadowOf(screen).peekNextStartedActivity() != null }
        // The toast tells the caller that the partner has not joined yet.
        assertEquals("Waiting for Binh come to your room", PartnerTestKit.lastToast())
        val room = Screens.next(screen) as PrivateRoomActivity
        // The expected conference name ends in CUSTOM followed by the pair key anna_binh.
        val conference = "comtortatorourtalkCUSTOManna_binh"
        waitFor("the conference") { PartnerTestKit.screenTexts(room).contains(conference) }

        // Binh is called by push; its tap starts the app with the push's data.
        val call = PartnerTestKit.receivePush()
        // The call push carries the pair key as privateRoomId.
        assertEquals("anna_binh", call.getStringExtra("privateRoomId"))
        PartnerTestKit.signIn(binh)
        val splash = Screens.show(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("privateRoomId", "anna_binh"))
        waitFor("Binh's room") { shadowOf(splash).peekNextStartedActivity() != null }
        // The called partner joins through CustomRoomActivity, not PrivateRoomActivity.
        val his = Screens.next(splash) as CustomRoomActivity
        // Both sides must show the same conference name.
        waitFor("Binh in the conference") { PartnerTestKit.screenTexts(his).contains(conference) }
    }

    @Test
    fun reportingThePartnerUnpairsBothAndFilesTheReport() {
        val screen = paired()
        screen.findViewById<View>(R.id.btnReport)!!.performClick()
        Screens.idle(300)
        // single fails the test unless exactly one report sheet is open.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ReportBottomSheet>().single()
        sheet.requireView().findViewById<RadioButton>(R.id.rbRude)!!.performClick()
        sheet.requireView().findViewById<EditText>(R.id.edtContent)!!.setText("Shouted at me")
        sheet.requireView().findViewById<View>(R.id.btnReport)!!.performClick()
        // The report is stored under the reporter's uid.
        waitFor("the report") { document("reportUser", "anna").exists() }

        val report = document("reportUser", "anna").toObject(ReportUser::class.java)!!
        assertEquals("binh", report.userReportedId)
        assertEquals(app.getString(R.string.report_rude), report.typeReport)
        assertEquals("Shouted at me", report.detail)
        // The report deletes both partner records.
        assertFalse(saved(anna, binh).exists())
        assertFalse(saved(binh, anna).exists())
        // With no pairing left, the screen goes back to the register layout.
        waitFor("the register layout") { shown(screen, R.id.layoutRegister) }
        assertEquals("Thank you for your report", PartnerTestKit.lastToast())
    }

    @Test
    fun withNoOneWaitingTheUserWaitsAndIsShownAsRegistered() {
        val screen = openRegister()
        screen.findViewById<View>(R.id.btnRegister)!!.performClick()
        // With no one waiting, the registration writes a waiting entry under the user's own uid.
        waitFor("the entry") { read("data/REGISTER_PARTNER/anna").exists() }
        val entry = read("data/REGISTER_PARTNER/anna").getValue(RegisterPartner::class.java)!!
        // joined stays false while nobody has claimed the entry.
        assertFalse(entry.joined)
        assertEquals("anna", entry.userSimple.uid)
        // The register button is disabled as soon as the user is waiting.
        assertFalse(screen.findViewById<View>(R.id.btnRegister)!!.isEnabled)

        val again = openRegister()
        // A fresh screen finds the waiting entry and disables the button.
        waitFor("the waiting status") { !again.findViewById<View>(R.id.btnRegister)!!.isEnabled }
        assertEquals(app.getString(R.string.you_are_registered), PartnerTestKit.lastToast())
        assertFalse(shown(again, R.id.layoutFound))
    }

    @Test
    fun aWaitingUserWhoRegistersAgainIsNotMatchedWithThemself() {
        val screen = openRegister()
        screen.findViewById<View>(R.id.btnRegister)!!.performClick()
        waitFor("the entry") { read("data/REGISTER_PARTNER/anna").exists() }

        // Calls registerPartner again directly on the view model's repository while the user's own
        // entry is still waiting.
        screen.getViewModel().viewModelScope.launch {
            screen.getViewModel().registerPartnerRealtimeDatabase.registerPartner(anna.getUserSimple())
        }
        // Leaves 3.5 s for any match to happen; none must.
        Screens.idle(3500)
        assertFalse(saved(anna, anna).exists())
        // The user's own entry is not claimed, so joined stays false.
        assertFalse(read("data/REGISTER_PARTNER/anna").getValue(RegisterPartner::class.java)!!.joined)
    }

    @Test
    fun aClaimLostToAnotherUserFallsBackToWaiting() {
        binhWaits()
        val screen = openRegister()
        screen.findViewById<View>(R.id.btnRegister)!!.performClick()
        // The registration first writes a claim under the waiting user's partners list.
        waitFor("the claim") { read("data/REGISTER_PARTNER/binh/partners").exists() }
        // Chi's claim landed first.
        rtdb("data/REGISTER_PARTNER/binh/partners").setValue(mapOf("a" to UserInfo(uid = "chi", name = "Chi").getUserSimple()))

        // Once another claim has replaced its own, the registration falls back to a waiting entry
        // of its own.
        waitFor("Anna waiting") { read("data/REGISTER_PARTNER/anna").exists() }
        assertFalse(saved(anna, binh).exists())
        // The claimed user's entry stays in place for the other claimant.
        assertTrue(read("data/REGISTER_PARTNER/binh").exists())
    }

    @Test
    fun aRemovedPairingIsNotShownAsAPartner() {
        // The record carries the extra value 1, and the screen must treat it as no partner.
        FirebaseFirestore.getInstance().collection("registerPartner").document("anna")
            .collection("partner").document("binh").set(RegisterPartnerSave(binh.getUserSimple(), 1))
        val screen = openRegister()
        waitFor("the register layout") { shown(screen, R.id.layoutRegister) }
        assertTrue(screen.findViewById<View>(R.id.btnRegister)!!.isEnabled)
        assertFalse(shown(screen, R.id.layoutFound))
        // No partner user is loaded into the view model.
        assertNull(screen.getViewModel().userInfo.value)
    }

    @Test
    fun theChatClosesWithoutAPairKey() {
        // Built with no pair key extra; setup runs the activity through to resumed.
        val chat = Robolectric.buildActivity(RegisterPartnerChatActivity::class.java, Intent(app, RegisterPartnerChatActivity::class.java)).setup().get()
        // Without a pair key the chat finishes at once.
        assertTrue(chat.isFinishing)
    }
}
