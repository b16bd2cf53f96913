/*
 * Robolectric tests drive HomeActivity as a signed-in user and check the Home tab through its
 * views, the Realtime Database under data/ROOM, Firestore collections, and the activities and
 * services the shadow application records as started. Each test seeds data first and then calls
 * home(), which writes the sign-in state to preferences, Room and Firestore, shows the screen and
 * idles it. Helpers then turn list positions and recorded intents into views and screens: row lays
 * out a RecyclerView, and started and open consume the started-activity queue. value and following
 * read back what the screen wrote, and pushes drains the started services to collect notification
 * bodies.
 */
package com.tortator.ourtalk.view.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.home.schedule.AvailableRoomAdapter
import app.ui.common.PremiumRequiredDialog
import app.ui.style.TimeFormatter
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.DeviceToken
import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.OpenedRoom
import com.tortator.ourtalk.model.RealtimeRoom
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.Topic
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.purchase.PurchaseActivity
import com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomActivity
import com.tortator.ourtalk.view.room.fellowRoom.FellowRoomActivity
import com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomActivity
import com.tortator.ourtalk.view.user.UserProfileActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Jobs 7–11 on the Home tab of a signed-in learner: free-talk rooms, upcoming rooms, all upcoming
// rooms, the current-room card and the fellow directory. Rooms, schedules and fellows are put into
// the Firebase stand-ins as the server or other users would.
@RunWith(RobolectricTestRunner::class)
class HomeTabJobsTest {

    /**
     * A plain learner with uid u1, next to a user with type = 2 and fellowId = 3, the same id that
     * the directory test stores as Fellow 3 with uid f1.
     */
    private val anna = UserInfo(uid = "u1", name = "Anna")
    private val cuong = UserInfo(uid = "f1", name = "Cuong", type = 2, fellowId = 3)
    /**
     * A getter, so each use asks FirebaseDatabase.getInstance() again instead of keeping a
     * reference made when the test object was built.
     */
    private val rtdb get() = FirebaseDatabase.getInstance().getReference("data/ROOM")
    private val firestore get() = FirebaseFirestore.getInstance()

    @Before
    fun server() {
        Screens.clearServer()
        // Written before every test, so the user document for f1 exists whatever else a test
        // seeds.
        firestore.collection("user").document(cuong.uid).set(cuong)
    }

    // ---- helpers --------------------------------------------------------------------------------

    private fun component() =
        (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    /** A returning user as an earlier session left them: intro done, signed in, kept in Room. */
    private fun signIn(user: UserInfo) {
        val app = component()
        // These are the same keys, under the same names, that IntroJobsTest and LiveJobsTest
        // write, so all three files describe a returning user the same way.
        app.getPreferenceManager().putBoolean("IS_SKIP_APP_INTRO", true)
        app.getPreferenceManager().putString("cur_us_id", user.uid)
        // runBlocking waits until the Room insert has finished, so the local user is stored before
        // any screen is shown.
        runBlocking { app.userRepository.insertUser(user) }
        firestore.collection("user").document(user.uid).set(user)
    }

    private fun home(user: UserInfo = anna): HomeActivity {
        signIn(user)
        val home = Screens.show(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        // Idles before returning, so that lists loaded from the seeded data have had time to fill
        // before the callers assert on them.
        Screens.idle(1500)
        return home
    }

    /** The next started screen of this type (others started before it are passed over). */
    private fun started(type: Class<*>): Intent? {
        // Loops over the application's queue of started activities, and each read removes one
        // entry.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Null once the queue is empty. Intents of other types are dropped for good, so a
            // later call cannot find them: with [HomeActivity, PurchaseActivity] queued,
            // started(PurchaseActivity) pops both and returns the second.
            val intent = app.nextStartedActivity ?: return null
            if (intent.component?.className == type.name) return intent
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(type: Class<T>): T {
        // Fails with a message naming the type when no matching intent was recorded. Otherwise it
        // shows the activity built from that very intent, so its extras reach the screen.
        val intent = started(type)
        assertNotNull("${type.simpleName} was started", intent)
        val activity = Screens.show(type, intent!!)
        Screens.idle(500)
        return activity
    }

    private fun RecyclerView.row(position: Int): View {
        // Measures the list 1080 wide and up to 20000 tall, then lays it out, so the adapter binds
        // every row that fits. Each call lays the list out again, so rows reflect the adapter's
        // latest data.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, and
        // the !! then fails the test.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = find<TextView>(id).text.toString()

    /**
     * Both find overloads fail at once with a NullPointerException when the id is not in the view
     * tree.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Gathers the text of every TextView depth-first, children in order. A Button is a TextView,
     * so its label is included, and other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Bodies of the pushes the push API delivered to this device. */
    private fun pushes(): List<String> {
        // Polls 40 rounds; each round sleeps 50 ms, idles, and drains every started service. That
        // is always about two seconds of wall time plus the idling, even after the wanted body has
        // arrived.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val bodies = ArrayList<String>()
        repeat(40) {
            Thread.sleep(50)
            Screens.idle(100)
            while (true) {
                val service = app.nextStartedService ?: break
                // Services without the body extra are passed over. Draining consumes them, so a
                // second call sees only pushes that arrived after the first call.
                service.getStringExtra("gcm.notification.body")?.let { bodies.add(it) }
            }
        }
        return bodies
    }

    private fun deviceOf(uid: String) {
        // Stores this device's messaging token as the uid's device token, which lets pushes
        // addressed to that uid show up in pushes(). token.result is read without waiting, so the
        // token task must already be complete.
        firestore.collection("useDeviceToken").document(uid)
            .set(DeviceToken(FirebaseMessaging.getInstance().token.result))
    }

    private fun time(at: Long) =
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", TimeFormatter.locale).format(java.util.Date(at))

    /** A room the fellow Cuong scheduled, keyed by its start as the coming-room list expects. */
    private fun cuongsRoom(fromNow: Long, topic: String = "Travel", owner: UserInfo = cuong): Schedule {
        // Rounds down to a whole second, so the id and the formatted timeStart name the same
        // instant: 12_345_678 ms becomes 12_345_000. Tests compare this id with the calendar begin
        // time and with OpenedRoom.roomIds.
        val start = (System.currentTimeMillis() + fromNow) / 1000 * 1000
        return Schedule(id = start, idFellow = owner.fellowId, timeStart = time(start),
            topic = Topic(1, topic), userSimple = UserSimple(uid = owner.uid, name = owner.name))
    }

    /** Anna, a fellow, scheduled a room that starts this far from now, and opens Home. */
    private fun ownersRoom(fromNow: Long): Pair<HomeActivity, Schedule> {
        // Same uid u1, but as a fellow with fellowId 9, and the schedule below is filed under
        // fellowSchedules/9, so the two agree.
        val fellowAnna = anna.copy(type = 2, fellowId = 9)
        val mine = cuongsRoom(fromNow, "Mine", fellowAnna)
        firestore.collection("fellowSchedules").document("9").collection("schedules").document(mine.id.toString()).set(mine)
        return home(fellowAnna) to mine
    }

    /**
     * Keyed by the schedule id, which is its start in milliseconds.
     */
    private fun comingRoom(schedule: Schedule) = rtdb.child("ComingRoom").child(schedule.id.toString()).setValue(schedule)

    /**
     * Reads the Task result without waiting. Task.getResult throws if the task has not completed,
     * so this relies on get() having finished by the time it returns.
     */
    private fun value(path: String) = FirebaseDatabase.getInstance().getReference("data/ROOM/$path").get().result

    private fun following(uid: String, id: Long) =
        firestore.collection("userFollowing").document(uid).collection("Schedule").document(id.toString()).get().result

    /**
     * 60 × 60 × 1000 milliseconds.
     */
    private val hour = 3_600_000L

    // ---- job 7: free-talk rooms ---------------------------------------------------------------

    @Test
    fun job7_aFreeTalkRoomIsListedSubscribedAndJoinedPastTheAdGate() {
        // The seed holds only room 7, with the single member u2.
        rtdb.child("AvailableRoom/7").setValue(RealtimeRoom(7, 5, hashMapOf("u2" to UserSimple(uid = "u2", name = "Binh"))))
        val home = home()

        // Room 7 is open; rooms are added until four are open.
        val list = home.find<RecyclerView>(R.id.rvAvailableRoom)
        // Only room 7 was seeded, so rows 8 to 10 come from the screen and not from the test, in
        // room-number order.
        assertEquals(listOf("Room: 7", "Room: 8", "Room: 9", "Room: 10"),
            (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.tvTopic) })
        val room7 = list.row(0)
        // The first member avatar shows because room 7 has one member.
        assertEquals(View.VISIBLE, room7.find<View>(R.id.imgF1).visibility)

        // Subscribe to the room's notices.
        room7.find<View>(R.id.imgSubscribe).performClick()
        assertTrue(room7.find<View>(R.id.imgSubscribe).isActivated)
        // The subscription is stored as a preference whose key is "isSubFreeRoom" followed by the
        // room number.
        assertTrue(component().getPreferenceManager().getBoolean("isSubFreeRoom7"))

        // Join: the premium offer, then the rewarded ad, which is never filled, then the room.
        room7.performClick()
        // The cast fails the test if tapping the row did not show the premium offer.
        val offer = ShadowDialog.getLatestDialog() as PremiumRequiredDialog
        offer.findViewById<View>(R.id.btnWatchAds)!!.performClick()
        Screens.idle(500)
        val room = open(FreeTalkRoomActivity::class.java)
        Screens.idle(1000)

        // Joining adds the user, with their name, under the room's users node.
        assertEquals("Anna", value("AvailableRoom/7/users/u1").getValue(UserSimple::class.java)!!.name)
        assertTrue(texts(room.window.decorView).any { it.endsWith("FREETALK7") })
        // The user subscribed to room 7 earlier in this same test, and the join notice is expected
        // among the bodies delivered to this device.
        assertTrue("subscribers hear of it", pushes().contains("Anna has join to room 7"))

        // Hanging up takes the user out of the room.
        room.window.decorView.findViewWithText("Hang up").performClick()
        Screens.idle(500)
        // Leaving must remove the user's node, not just close the screen.
        assertFalse(value("AvailableRoom/7/users/u1").exists())
        assertTrue(room.isFinishing)
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches ignoring case and by containment, so a longer label that
        // holds the phrase also matches. first() throws when nothing matches.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    @Test
    fun aRecycledRoomRowShowsOnlyItsOwnRoomsMembers() {
        // Room 7 has four members, room 8 has one, and room 9 has none. One holder is bound to 9,
        // then 7, then 8, so any avatars left over from 7 would still show if binding did not
        // reset them.
        rtdb.child("AvailableRoom/7").setValue(RealtimeRoom(7, 5, HashMap((1..4).associate { "m$it" to UserSimple(uid = "m$it") })))
        rtdb.child("AvailableRoom/8").setValue(RealtimeRoom(8, 5, hashMapOf("u2" to UserSimple(uid = "u2", name = "Binh"))))
        rtdb.child("AvailableRoom/9").setValue(RealtimeRoom(9, 5))
        val list = home().find<RecyclerView>(R.id.rvAvailableRoom)
        val adapter = list.adapter as AvailableRoomAdapter
        val row = adapter.createViewHolder(list, 0) as AvailableRoomAdapter.RoomViewHolder
        // Looks up the adapter position by room number. A number that is not listed gives -1.
        fun bind(number: Long) = adapter.bindViewHolder(row, adapter.rooms.indexOfFirst { it.roomNumber == number })

        bind(9)
        bind(7)
        assertEquals(View.VISIBLE, row.binding.lnMember.visibility)
        bind(8)
        // After room 7's four members, room 8 must show only its first avatar.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            with(row.binding) { listOf(avatarOne, avatarTwo, avatarThree, avatarFour).map { it.visibility } })
    }

    @Test
    fun aFullRoomLeavesTheListAndTheNextNumberOpens() {
        // Five members. The expected list below shows that a room holding this many with the
        // second argument 5 counts as full.
        val full = HashMap((1..5).associate { "p$it" to UserSimple(uid = "p$it") })
        for (n in 1L..4L) rtdb.child("AvailableRoom/$n").setValue(RealtimeRoom(n, 5, if (n == 2L) full else hashMapOf()))
        val home = home()

        val list = home.find<RecyclerView>(R.id.rvAvailableRoom)
        // Room 2 is full, so it is skipped and room 5 is added, keeping four rows: 1, 3, 4, 5.
        assertEquals(listOf("Room: 1", "Room: 3", "Room: 4", "Room: 5"),
            (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.tvTopic) })
    }

    @Test
    fun aJoinedUserIsTakenOutOfTheRoomWhenTheConnectionDrops() {
        rtdb.child("AvailableRoom/3").setValue(RealtimeRoom(3))
        signIn(anna)
        // Opens the room screen directly with the room as an extra, without going through Home.
        Screens.show(FreeTalkRoomActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FreeTalkRoomActivity::class.java).putExtra("room", RealtimeRoom(3)))
        Screens.idle(1000)
        assertTrue(value("AvailableRoom/3/users/u1").exists())

        FirebaseDatabase.getInstance().goOffline()
        // With the screen still open, dropping the connection alone is expected to remove the
        // user's node.
        assertFalse(value("AvailableRoom/3/users/u1").exists())
        FirebaseDatabase.getInstance().goOnline()
    }

    @Test
    fun goProOpensThePurchaseAndDontAskAgainGoesStraightToTheAd() {
        val home = home()
        val list = home.find<RecyclerView>(R.id.rvAvailableRoom)

        list.row(0).performClick()
        val offer = ShadowDialog.getLatestDialog() as PremiumRequiredDialog
        // Ticks "don't ask again" before choosing Go Pro, so the next join skips the offer.
        offer.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        offer.findViewById<View>(R.id.btnGoPro)!!.performClick()
        Screens.idle(500)
        assertNotNull(started(PurchaseActivity::class.java))
        // Go Pro leads to the purchase screen only, with no room started.
        assertNull(started(FreeTalkRoomActivity::class.java))

        list.row(0).performClick()
        assertFalse(offer.isShowing)
        // Either the latest dialog is not an offer, or it is no longer showing.
        assertTrue(ShadowDialog.getLatestDialog() !is PremiumRequiredDialog || !ShadowDialog.getLatestDialog().isShowing)
        Screens.idle(500)
        // Nothing was seeded, so the first row is room 1, created by the screen.
        assertEquals(1L, started(FreeTalkRoomActivity::class.java)!!.getParcelableExtra<RealtimeRoom>("room")!!.roomNumber)
    }

    // ---- job 8: upcoming rooms on Home ---------------------------------------------------------

    @Test
    fun job8_anUpcomingRoomIsFollowedTheOwnerToldAndAddedToTheCalendar() {
        // Three hours ahead, well beyond the quarter-hour window in which rooms are left off the
        // list.
        val travel = cuongsRoom(3 * hour)
        comingRoom(travel)
        // Gives the fellow f1 this device's token, so the follow notice sent to the owner can be
        // seen through pushes().
        deviceOf(cuong.uid)
        val home = home()

        val card = home.find<RecyclerView>(R.id.rvIncoming).row(0)
        assertEquals("Cuong", card.text(R.id.tvName))
        assertEquals("Travel", card.text(R.id.tvTopic))
        assertEquals("Follow", card.text(R.id.btnFollow))

        card.find<View>(R.id.btnFollow).performClick()
        Screens.idle(1000)
        // Following writes the follower into the room in the Realtime Database and the schedule
        // into the user's userFollowing collection in Firestore.
        assertEquals("Anna", value("ComingRoom/${travel.id}/followers/u1").getValue(UserSimple::class.java)!!.name)
        assertEquals("Travel", following("u1", travel.id).toObject(Schedule::class.java)!!.topic.name)
        assertTrue(pushes().contains("Anna is following your room (>‿♥)"))
        // Fetched again because the card is rebound after the follow; the old view may not reflect
        // the new state.
        val followed = home.find<RecyclerView>(R.id.rvIncoming).row(0)
        assertEquals("Unfollow", followed.text(R.id.btnFollow))

        followed.find<View>(R.id.btnAlarm).performClick()
        // Read straight from the queue: following is expected to start no other activity before
        // the calendar insert.
        val calendar = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Practice English", calendar.getStringExtra(CalendarContract.Events.TITLE))
        // The begin time is the schedule id, which is why cuongsRoom keys ids by their start.
        assertEquals(travel.id, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    @Test
    fun unfollowingTakesTheFollowerOffAndTellsTheOwner() {
        val travel = cuongsRoom(3 * hour)
        // Seeds the follow on both sides, the room's followers and the user's userFollowing entry,
        // so the card starts as Unfollow.
        travel.followers["u1"] = UserSimple(uid = "u1", name = "Anna")
        comingRoom(travel)
        firestore.collection("userFollowing").document("u1").collection("Schedule").document(travel.id.toString()).set(travel)
        deviceOf(cuong.uid)
        val home = home()

        val card = home.find<RecyclerView>(R.id.rvIncoming).row(0)
        assertEquals("Unfollow", card.text(R.id.btnFollow))
        card.find<View>(R.id.btnFollow).performClick()
        Screens.idle(1000)

        assertFalse(value("ComingRoom/${travel.id}/followers/u1").exists())
        assertFalse(following("u1", travel.id).exists())
        assertTrue(pushes().contains("Anna unfollow your room ಸ_ಸ"))
        val unfollowed = home.find<RecyclerView>(R.id.rvIncoming).row(0)
        assertEquals("Follow", unfollowed.text(R.id.btnFollow))
        assertEquals("Followed by 0 people", unfollowed.text(R.id.tvFollower))
        // With no followers left, the first follower avatar is hidden but still takes its space
        // (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, unfollowed.find<View>(R.id.imgF1).visibility)
    }

    @Test
    fun aRoomWithinAnHourOfOneAlreadyFollowedCannotBeFollowed() {
        val followedAlready = cuongsRoom(5 * hour, "Food")
        firestore.collection("userFollowing").document("u1").collection("Schedule")
            .document(followedAlready.id.toString()).set(followedAlready)
        // 40 minutes after a room the user already follows, which is less than an hour, so the
        // follow is refused.
        val travel = cuongsRoom(5 * hour + 40 * 60_000L)
        comingRoom(travel)
        val home = home()

        home.find<RecyclerView>(R.id.rvIncoming).row(0).find<View>(R.id.btnFollow).performClick()
        Screens.idle(1000)

        // The toast uses a custom view, so its text is read through texts() on that view.
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("You have other room at this time"))
        assertFalse(value("ComingRoom/${travel.id}/followers/u1").exists())
        assertFalse(following("u1", travel.id).exists())
        assertEquals("Follow", home.find<RecyclerView>(R.id.rvIncoming).row(0).text(R.id.btnFollow))
    }

    @Test
    fun roomsStartingWithinAQuarterHourAreNotListedAndOwnRoomsCannotBeFollowed() {
        val fellowAnna = anna.copy(type = 2, fellowId = 9)
        // Ten minutes ahead, inside the quarter hour, so this room is expected to be left out.
        comingRoom(cuongsRoom(10 * 60_000L, "Soon"))
        comingRoom(cuongsRoom(2 * hour, "Mine", fellowAnna))
        val home = home(fellowAnna)

        val list = home.find<RecyclerView>(R.id.rvIncoming)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Mine", list.row(0).text(R.id.tvTopic))
        // The signed-in user owns this room, so the follow button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, list.row(0).find<View>(R.id.btnFollow).visibility)
    }

    // ---- job 9: all upcoming rooms --------------------------------------------------------------

    @Test
    fun job9_allUpcomingRoomsAreListedFollowedAndTheirOwnersOpened() {
        // Six rooms at 3, 6, … 18 hours ahead, with topics numbered in start order.
        val rooms = (1..6).map { cuongsRoom(it * 3 * hour, "Topic $it") }
        rooms.forEach { comingRoom(it) }
        val home = home()
        // Home shows five of the six; the full list is on the All screen.
        assertEquals(5, home.find<RecyclerView>(R.id.rvIncoming).adapter!!.itemCount)

        home.find<View>(R.id.tvSeeAll).performClick()
        val all = open(AllComingRoomActivity::class.java)
        Screens.idle(1000)
        val list = all.find<RecyclerView>(R.id.rvComingRoom)
        // The All screen lists all six, in start order.
        assertEquals((1..6).map { "Topic $it" }, (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.tvTopic) })

        list.row(0).find<View>(R.id.btnFollow).performClick()
        Screens.idle(1000)
        assertTrue(value("ComingRoom/${rooms[0].id}/followers/u1").exists())
        assertTrue(following("u1", rooms[0].id).exists())
        assertEquals("Unfollow", list.row(0).text(R.id.btnFollow))

        list.row(1).find<View>(R.id.imgAvatar).performClick()
        Screens.idle(500)
        // The avatar on any row opens the owner's profile, here the fellow f1.
        assertEquals("f1", started(UserProfileActivity::class.java)!!.getParcelableExtra<UserSimple>("obj")!!.uid)
    }

    // ---- job 10: the current-room card ----------------------------------------------------------

    @Test
    fun job10_theFollowedRoomNowRunningIsJoinedFromItsCard() {
        // Started ten minutes ago and already followed, so Home should offer it as the room
        // running now.
        val travel = cuongsRoom(-10 * 60_000L)
        firestore.collection("userFollowing").document("u1").collection("Schedule").document(travel.id.toString()).set(travel)
        val home = home()

        val card = home.find<View>(R.id.layoutCurrentRoom)
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Travel", card.text(R.id.tvName))
        assertEquals("Cuong and others are waiting for you", card.text(R.id.tvSubTitle))
        // Showing the card is also expected to record the room under OpenedRoom, with roomIds
        // equal to the schedule id.
        assertEquals(travel.id, value("OpenedRoom/${travel.id}").getValue(OpenedRoom::class.java)!!.roomIds)

        card.find<View>(R.id.btnJoin).performClick()
        val room = open(FellowRoomActivity::class.java)
        Screens.idle(500)
        // The joined screen shows text ending in "FELLOW" followed by the room id.
        assertTrue(texts(room.window.decorView).any { it.endsWith("FELLOW${travel.id}") })
    }

    @Test
    fun theOwnersRoomCountsDownAndOpensForTheOwnerAtItsStart() {
        // The user's own room starts in 12 seconds, so the card counts down with Join disabled.
        val (home, mine) = ownersRoom(12_000L)

        val card = home.find<View>(R.id.layoutCurrentRoom)
        assertEquals(View.VISIBLE, card.visibility)
        assertTrue(card.text(R.id.tvSubTitle), card.text(R.id.tvSubTitle).startsWith("Anna's Room will open after "))
        assertFalse(card.find<View>(R.id.btnJoin).isEnabled)

        // Sleeps in wall time until 500 ms after the start. If 200 ms have passed since the room
        // was made 12 000 ms ahead, that is 12 300 ms.
        Thread.sleep(maxOf(0L, mine.id + 500 - System.currentTimeMillis()))
        // Idles long enough for the countdown to reach zero and the card to switch to the open
        // state.
        Screens.idle(13_000)
        assertEquals("Anna and others are waiting for you", card.text(R.id.tvSubTitle))
        assertTrue(card.find<View>(R.id.btnJoin).isEnabled)
        card.find<View>(R.id.btnJoin).performClick()
        assertNotNull(started(FellowMeRoomActivity::class.java))
    }

    @Test
    fun updatesOfTheOwnersRoomBeforeItsStartKeepOneCountdown() {
        val (home, mine) = ownersRoom(10 * 60_000L)
        // Two updates to the opened room before it starts. If each update started another
        // countdown, three would run at once.
        rtdb.child("OpenedRoom/${mine.id}/max").setValue(6)
        rtdb.child("OpenedRoom/${mine.id}/max").setValue(7)
        Screens.idle(300)

        var ticks = 0
        home.getViewModel().openRoomTimeLeft.observeForever { ticks++ }
        // Reset after observeForever, because LiveData hands an observer its current value as soon
        // as it subscribes.
        ticks = 0
        Screens.idle(2000)
        // One countdown ticks about once a second, so one to three emissions in two seconds. Three
        // countdowns would give about six.
        assertTrue("$ticks ticks in two seconds", ticks in 1..3)
    }

    @Test
    fun theCurrentRoomCardIsRemovedOnlyOnConfirmation() {
        val travel = cuongsRoom(-10 * 60_000L)
        firestore.collection("userFollowing").document("u1").collection("Schedule").document(travel.id.toString()).set(travel)
        val home = home()
        val card = home.find<View>(R.id.layoutCurrentRoom)

        card.find<View>(R.id.imgRemove).performClick()
        // The negative button must leave the card in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Screens.idle(600)
        assertEquals(View.VISIBLE, card.visibility)

        card.find<View>(R.id.imgRemove).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle(600)
        assertEquals(View.GONE, card.visibility)
    }

    // ---- job 11: fellow directory ---------------------------------------------------------------

    @Test
    fun job11_aFellowInTheDirectoryOpensTheirProfile() {
        // Fellow 3 points to uid f1, whose user document the @Before method wrote, so the row can
        // show that user's name.
        firestore.collection("fellow").document("3").set(Fellow(id = 3, uid = "f1"))
        val home = home()

        val row = home.find<RecyclerView>(R.id.rvFellow).row(0)
        assertEquals("Cuong", row.text(R.id.tvName))
        row.performClick()
        Screens.idle(500)
        assertEquals("f1", started(UserProfileActivity::class.java)!!.getParcelableExtra<UserSimple>("obj")!!.uid)
    }

    @Test
    fun fellowsWithoutAUserAreLeftOutAndOnesOwnEntryOpensNothing() {
        val fellowAnna = anna.copy(type = 2, fellowId = 9)
        firestore.collection("fellow").document("3").set(Fellow(id = 3, uid = "f1"))
        // No user document exists for "gone", so this fellow is expected to be left out of the
        // list.
        firestore.collection("fellow").document("5").set(Fellow(id = 5, uid = "gone"))
        // This entry is the signed-in user's own.
        firestore.collection("fellow").document("9").set(Fellow(id = 9, uid = "u1"))
        val home = home(fellowAnna)

        val list = home.find<RecyclerView>(R.id.rvFellow)
        assertEquals(listOf("Cuong", "Anna"), (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.tvName) })
        list.row(1).performClick()
        Screens.idle(500)
        // Tapping one's own entry starts no profile screen.
        assertNull(started(UserProfileActivity::class.java))
    }
}
