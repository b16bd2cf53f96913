/*
 * Drives whole screens under Robolectric with the app's own component. It checks that room time is
 * added to daily totals in Firestore and that Home's links and help banner behave. signIn stores a
 * user in three places, and today names the per-day timer document. pass moves only the main
 * looper's clock. settle alternates real sleeps with Screens.idle so background writes can finish
 * before a read.
 */
package app.sync

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.di.AppComponent
import app.ui.style.TimeFormatter
import com.google.firebase.firestore.FirebaseFirestore
import com.tortator.ourtalk.MyApplication
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.OpenedRoom
import com.tortator.ourtalk.model.PrivateRoom
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserInfoKt
import com.tortator.ourtalk.model.UserTime
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomActivity
import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Jobs 38-39: time spent in rooms is added to the user's (or the fellow's) total for the day; the
// links (Facebook group, feedback) and the free-talk help's dismiss.
@RunWith(RobolectricTestRunner::class)
class TimeAndLinksJobsTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.generatedComponent() as AppComponent

    @Before
    fun setUp() {
        Screens.clearServer()
    }

    /**
     * Keeps the user in the local repository, marks it current under "cur_us_id" and writes its
     * Firestore user document, so both local and remote lookups find it.
     */
    private fun signIn(user: UserInfo) {
        runBlocking { component.getUserRepository().insertUser(user) }
        component.getPreferenceManager().putString("cur_us_id", user.uid)
        FirebaseFirestore.getInstance().collection("user").document(user.uid).set(user)
    }

    /**
     * The day's document lies under the id, then "/timer/", then TimeFormatter's date for now. For
     * example, collection "userTime" and id "me" give userTime/me/timer/ plus today's date.
     */
    private fun today(collection: String, id: String) = FirebaseFirestore.getInstance().collection(collection)
        .document(id + "/timer/" + TimeFormatter.dateOf(System.currentTimeMillis()))

    private fun pass(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Lets the background write land. */
    private fun settle() {
        // Ten rounds of a 50 ms real sleep and Screens.idle(100) give background threads real time
        // while main-thread callbacks still run.
        repeat(10) { Thread.sleep(50); Screens.idle(100) }
    }

    @Test
    fun job38_aRoomsTimeIsAddedToTheLearnersTotal() {
        val me = UserInfo(uid = "me", name = "Mai", type = 4)
        signIn(me)
        // Seeds today's total at 600000 ms so the test can see time being added to it rather than
        // just written.
        today("userTime", me.uid).set(UserTime(600_000))
        val start = System.currentTimeMillis()
        val room = Screens.show(PrivateRoomActivity::class.java, Intent(app, PrivateRoomActivity::class.java)
            .putExtra("room", PrivateRoom("me_p1", UserInfoKt.getUserSimple(me))))
        Screens.idle(500)
        val wall = System.currentTimeMillis() - start
        // Leaving the call leads to the conference end, and the total is read after settling.
        room.jitsiView.leave()
        settle()

        // The room's time runs on the device's wall clock, which the looper's clock doesn't move.
        val time = today("userTime", me.uid).get().result.toObject(UserTime::class.java)!!.time
        // With wall at 700 ms, the total must be above 600000 and at most 601700. The extra second
        // allows for time between the measured span and the leave.
        assertTrue("$time", time > 600_000 && time <= 600_000 + wall + 1_000)
    }

    @Test
    fun aFellowsTeachingTimeEndsAfterOneHour() {
        // fellowId 7 names the fellowTime document, so the teaching time lands under fellowTime/7.
        val fiona = UserInfo(uid = "f1", name = "Fiona", type = 2, fellowId = 7)
        signIn(fiona)
        val room = Screens.show(FellowMeRoomActivity::class.java, Intent(app, FellowMeRoomActivity::class.java)
            .putExtra("room", OpenedRoom(roomIds = 5, userSimple = UserInfoKt.getUserSimple(fiona))))
        Screens.idle(500)

        // At 59 minutes the hour has not passed, so today's fellowTime document must still be
        // absent.
        pass(Duration.ofMinutes(59))
        settle()
        assertTrue("not yet", !today("fellowTime", "7").get().result.exists())

        // At one hour the teaching time is closed and written; the conference's end adds nothing.
        pass(Duration.ofMinutes(2))
        settle()
        val time = today("fellowTime", "7").get().result.toObject(UserTime::class.java)!!.time
        room.jitsiView.leave()
        settle()
        assertEquals(time, today("fellowTime", "7").get().result.toObject(UserTime::class.java)!!.time)
    }

    @Test
    fun job39_theLinksOpenTheGroupAndTheMailApp() {
        signIn(UserInfo(uid = "me", name = "Mai", type = 4))
        val home = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        home.findViewById<View>(R.id.imgProfile)!!.performClick()
        // A screen takes at most one such click a second (counted from the device's start).
        Screens.idle(1000)

        home.findViewById<View>(R.id.btnFbGroup)!!.performClick()
        // nextStartedActivity takes the intent the last click started, so each link is checked on
        // its own.
        val group = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, group.action)
        assertEquals("https://www.facebook.com/exampleclub", group.dataString)

        Screens.idle(1000)
        home.findViewById<View>(R.id.btnFeedback)!!.performClick()
        val feedback = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals(Uri.parse("mailto:"), feedback.data)
    }

    @Test
    fun theDismissedFreeTalkHelpStaysHidden() {
        signIn(UserInfo(uid = "me", name = "Mai", type = 4))
        val home = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        // The help shows until dismissed, and the dismissal is kept in the preferences under
        // "IS_HIDE_FREE_TALK_HELP".
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.lnHelp)!!.visibility)
        home.findViewById<View>(R.id.imgCloseHelp)!!.performClick()
        Screens.idle(1000)
        assertTrue(component.getPreferenceManager().getBoolean("IS_HIDE_FREE_TALK_HELP"))

        // A fresh HomeActivity reads that flag and starts with the help gone.
        val again = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        assertEquals(View.GONE, again.findViewById<View>(R.id.lnHelp)!!.visibility)
    }
}
