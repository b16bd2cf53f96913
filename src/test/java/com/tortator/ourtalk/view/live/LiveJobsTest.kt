/*
 * Robolectric tests for the Live tab, reached through HomeActivity: private rooms created or
 * joined by id, and custom rooms created from a sheet, joined, deleted, or found full. Each test
 * signs a user in, opens the tab with liveTab, and passes the rewarded gate through
 * watchAdAndGetDialog before a room dialog or room appears. Results are checked in the Realtime
 * Database under data/ROOM/PrivateRoom and data/CUSTOM_ROOM, in Firestore's userTime collection,
 * and through the activity Screens.next gives back.
 */
package com.tortator.ourtalk.view.live

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.room.create.CreateRoomSheet
import app.session.SessionState
import app.ui.PreferenceStore
import app.ui.common.PremiumRequiredDialog
import app.ui.common.PrivateRoomDialog
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.tortator.ourtalk.MyApplication
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.CustomRoom
import com.tortator.ourtalk.model.PrivateRoom
import com.tortator.ourtalk.model.Topic
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.room.customRoom.CustomRoomActivity
import com.tortator.ourtalk.view.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 18-20: the Live tab's private rooms and custom rooms, run from HomeActivity's Live tab. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {

    /**
     * Cast to MyApplication so that generatedComponent() can be reached in signIn.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        Screens.clearServer()
        SessionState.instance.enabled = false
        // Empties the started-activity queue, so each test's assertNull on nextStartedActivity
        // sees only that test's starts.
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun job18_createAPrivateRoomByIdOpensItsConference() {
        signIn("u1", "Anna")
        val (home, _) = liveTab()

        val dialog = roomDialog(home, R.id.btnCreatePrivacyRoom)
        // Create switches the dialog to the form that asks for a room id.
        dialog.requireViewById<View>(R.id.btnCreate).performClick()
        dialog.requireViewById<EditText>(R.id.edtRoomId).setText("room42")
        dialog.requireViewById<View>(R.id.btnCreateNow).performClick()
        // Waits until the room has been written before reading it back.
        waitUntil { rtdb("data/ROOM/PrivateRoom/room42").exists() }

        val stored = rtdb("data/ROOM/PrivateRoom/room42").getValue(PrivateRoom::class.java)
        assertEquals("u1", stored!!.userSimple.uid)
        val room = Screens.next(home) as CustomRoomActivity
        // userInfo is filled in later, so the test waits before reading the name.
        waitUntil { room.userInfo != null }
        assertEquals("room42", (room.room as PrivateRoom).roomId)
        assertEquals("the conference joined as the user", "Anna", room.userInfo.name)
        // The conference view must be the first child of the content root.
        assertEquals(room.jitsiView, room.requireViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })

        // The room lasts only while its creator stays connected.
        FirebaseDatabase.getInstance().goOffline()
        // The room node exists only while its creator is connected.
        assertFalse(rtdb("data/ROOM/PrivateRoom/room42").exists())

        // Hanging up ends the room and adds the time to the user's learning time of the day.
        ((room.jitsiView.getChildAt(0) as android.view.ViewGroup).getChildAt(1) as android.widget.Button).performClick()
        val timer = FirebaseFirestore.getInstance().collection("userTime").document("u1").collection("timer")
        // Waits for both the screen to finish and a timer entry under userTime/u1/timer.
        waitUntil { room.isFinishing && !timer.get().result.isEmpty }
        assertTrue(room.isFinishing)
        assertFalse("learning time stored", timer.get().result.isEmpty)
    }

    @Test
    fun job18_theRoomDialogClosesWhenCancelled() {
        signIn("u1", "Anna")
        val (home, _) = liveTab()
        val dialog = roomDialog(home, R.id.btnCreatePrivacyRoom)
        dialog.cancel()
        Screens.idle(100)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun job18_joinFindsARoomByItsIdAndAWrongIdSaysItDoesNotExist() {
        signIn("u1", "Anna")
        // Another user created room "abc".
        FirebaseDatabase.getInstance().getReference("data/ROOM/PrivateRoom/abc")
            .setValue(PrivateRoom("abc", UserSimple(uid = "u2", name = "Binh")))
        val (home, _) = liveTab()

        // The second button opens the same dialog, used here to join by id.
        var dialog = roomDialog(home, R.id.btnCreatePrivacyRoom2)
        dialog.requireViewById<EditText>(R.id.edtRoomId).setText("nope")
        dialog.requireViewById<View>(R.id.btnJoinInNow).performClick()
        Screens.idle(300)
        // An unknown id gives a toast and starts nothing.
        assertEquals("Room is not exist", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // Without an id the dialog stays and asks for one.
        dialog = roomDialog(home, R.id.btnCreatePrivacyRoom2)
        dialog.requireViewById<View>(R.id.btnJoinInNow).performClick()
        // An empty id sets an error on the field from a string resource and leaves the dialog
        // open.
        assertEquals(app.getString(R.string.please_enter_room_id), dialog.requireViewById<EditText>(R.id.edtRoomId).error)
        assertTrue(dialog.isShowing)

        dialog.requireViewById<EditText>(R.id.edtRoomId).setText("abc")
        dialog.requireViewById<View>(R.id.btnJoinInNow).performClick()
        Screens.idle(300)
        val room = Screens.next(home) as CustomRoomActivity
        assertEquals(PrivateRoom("abc", UserSimple(uid = "u2", name = "Binh")), room.room)
    }

    @Test
    fun job19_aCustomRoomSavedFromTheSheetAppearsInTheList() {
        signIn("u1", "Anna")
        FirebaseFirestore.getInstance().collection("TOPIC").document("1").set(Topic(1, "Travel"))
        val (home, live) = liveTab()

        home.requireViewById<View>(R.id.btnAddCustomRoom).performClick()
        Screens.idle(300)
        // single() fails unless exactly one create-room sheet is attached to the Live fragment.
        val sheet = live.childFragmentManager.fragments.filterIsInstance<CreateRoomSheet>().single()
        val view = sheet.requireView()
        view.requireViewById<EditText>(R.id.edtDes).setText("Let's talk about trips")
        // Progress 3 is stored as maxMember 3, so the seek bar's value is taken as it stands.
        view.requireViewById<SeekBar>(R.id.sbMaxMember).progress = 3
        view.requireViewById<View>(R.id.radioNotify).performClick()
        view.requireViewById<View>(R.id.btnDone).performClick()
        waitUntil { rows(live).isNotEmpty() }

        // The room is stored under the owner's uid.
        val saved = rtdb("data/CUSTOM_ROOM/u1").getValue(CustomRoom::class.java)!!
        assertEquals("Let's talk about trips", saved.description)
        assertEquals(3, saved.maxMember)
        assertTrue("the owner asked to hear of guests", saved.notify)
        assertEquals("Anna", saved.owner.name)
        val row = rows(live).single()
        assertEquals("Anna", row.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // The owner's own row shows a delete button.
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.btnDelete).visibility)
    }

    @Test
    fun job20_joiningAnotherUsersRoomAddsTheUserAndOpensTheRoom() {
        signIn("u1", "Anna")
        // Owned by u2, room for four, no guests yet.
        putCustomRoom("u2", "Binh", maxMember = 4, users = 0)
        val (home, live) = liveTab()
        val row = rows(live).single()
        assertEquals("Binh", row.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("only the owner may delete", View.GONE, row.requireViewById<View>(R.id.btnDelete).visibility)

        row.performClick()
        // Tapping a row starts nothing until the gate has been answered.
        assertNull("the rewarded gate comes first", shadowOf(app).nextStartedActivity)
        watchAdAndGetDialog()
        val room = Screens.next(home) as CustomRoomActivity
        // Waits until the guest has been added under the owner's room.
        waitUntil { rtdb("data/CUSTOM_ROOM/u2/users/u1").exists() }

        assertEquals("u2", (room.room as CustomRoom).owner.uid)
        assertEquals("Anna", rtdb("data/CUSTOM_ROOM/u2/users/u1").getValue(UserSimple::class.java)!!.name)
        // A guest who drops out leaves the room.
        FirebaseDatabase.getInstance().goOffline()
        // A guest's node goes away when the guest's connection drops.
        assertFalse(rtdb("data/CUSTOM_ROOM/u2/users/u1").exists())
    }

    @Test
    fun job20_theOwnerDeletesTheRoomAfterConfirming() {
        signIn("u1", "Anna")
        putCustomRoom("u1", "Anna", maxMember = 4, users = 0)
        val (_, live) = liveTab()

        rows(live).single().requireViewById<View>(R.id.btnDelete).performClick()
        assertNull("deleting opens no room", shadowOf(app).nextStartedActivity)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        // The room stays until the dialog is confirmed.
        assertTrue(rtdb("data/CUSTOM_ROOM/u1").exists())
        clickOk(confirm)
        waitUntil { live.roomAdapter.itemCount == 0 }

        assertFalse(rtdb("data/CUSTOM_ROOM/u1").exists())
        assertEquals(0, live.roomAdapter.itemCount)
        // The empty-list label shows once the last room has gone.
        assertEquals(View.VISIBLE, live.requireView().requireViewById<View>(R.id.tvCustomRoomEmpty).visibility)
    }

    @Test
    fun aFullRoomDoesNotOpenAndAMemberAvatarOpensTheMembersProfile() {
        signIn("u1", "Anna")
        // Two guests with maxMember 2, so the room is full.
        putCustomRoom("u2", "Binh", maxMember = 2, users = 2)
        val (_, live) = liveTab()
        val row = rows(live).single()
        val before = ShadowDialog.getLatestDialog()

        row.performClick()
        Screens.idle(300)
        // The latest dialog is the same one as before the tap, so no gate was shown.
        assertTrue("no ad gate for a full room", ShadowDialog.getLatestDialog() === before)
        assertNull(shadowOf(app).nextStartedActivity)

        // The second member's avatar opens that member's profile.
        row.requireViewById<View>(R.id.imgF2).performClick()
        Screens.idle(300)
        val profile = shadowOf(app).nextStartedActivity
        assertEquals("com.tortator.ourtalk.view.user.UserProfileActivity", profile.component!!.className)
    }

    // --- helpers -------------------------------------------------------------------------------

    /** Signs a user in as the login screen leaves it: the user in Room and Firestore, its uid kept. */
    private fun signIn(uid: String, name: String) {
        val user = UserInfo(uid = uid, name = name)
        runBlocking { (app.generatedComponent() as AppComponent).getUserRepository().insertUser(user) }
        FirebaseFirestore.getInstance().collection("user").document(uid).set(user)
        val preferences = PreferenceStore(app)
        // commit() writes before it returns, unlike apply(), so HomeActivity can read these keys
        // as soon as it starts.
        preferences.preferences.edit().putString("cur_us_id", uid).putBoolean("IS_SKIP_APP_INTRO", true).commit()
    }

    private fun liveTab(): Pair<HomeActivity, LiveFragment> {
        val home = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        // Switches to the Live tab before the fragment is looked up.
        home.requireViewById<View>(R.id.imgLive).performClick()
        Screens.idle(500)
        val host = home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The cast fails if the Live fragment is not the nav host's current fragment.
        return home to host.childFragmentManager.primaryNavigationFragment as LiveFragment
    }

    /** Taps a private-room button and passes the rewarded gate; gives the room dialog it opens. */
    private fun roomDialog(home: HomeActivity, button: Int): PrivateRoomDialog {
        home.requireViewById<View>(button).performClick()
        // The cast fails unless the gate led to the private-room dialog.
        return watchAdAndGetDialog() as PrivateRoomDialog
    }

    /** Answers the rewarded gate with "watch an ad"; the ad stand-in fills none, so the action goes on. */
    private fun watchAdAndGetDialog(): Dialog? {
        // The cast fails if no gate is showing.
        val gate = ShadowDialog.getLatestDialog() as PremiumRequiredDialog
        gate.requireViewById<View>(R.id.btnWatchAds).performClick()
        Screens.idle(300)
        return ShadowDialog.getLatestDialog()
    }

    /** A custom room as its owner's app stores it, with some guests already in it. */
    private fun putCustomRoom(ownerUid: String, ownerName: String, maxMember: Int, users: Int) {
        // roomId equals the owner's uid, which is also the key in the data/CUSTOM_ROOM path below.
        val room = CustomRoom(roomId = ownerUid, owner = UserSimple(uid = ownerUid, name = ownerName), description = "Chat", maxMember = maxMember)
        // Guests are g1 to gN. With users = 0 the range 1..0 is empty, so there are no guests.
        for (i in 1..users) room.users["g$i"] = UserSimple(uid = "g$i", name = "Guest $i")
        FirebaseDatabase.getInstance().getReference("data/CUSTOM_ROOM/$ownerUid").setValue(room)
    }

    private fun rows(live: LiveFragment): List<View> {
        waitUntil { live.roomAdapter != null }
        val list = live.requireView().requireViewById<RecyclerView>(R.id.rvCustomRoom)
        // Lays the list out at 1080 × 1920, so only rows that fit are children. The result is the
        // rows on screen, not the adapter's item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun clickOk(dialog: Dialog) {
        (dialog as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Reads the Task result without waiting, so it relies on get() having completed by the time it
     * returns.
     */
    private fun rtdb(path: String) = FirebaseDatabase.getInstance().getReference(path).get().result
}
