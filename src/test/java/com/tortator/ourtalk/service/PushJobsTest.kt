/*
 * Runs push scenarios against the app's Hilt graph. Messages are sent through the app's own cloud
 * notifier or messaging controller. The resulting started services are handed to
 * MyFirebaseMessagingService, and then the app's app.action_notification broadcasts and banner
 * views are checked. signIn stores the user in the Room repository, in the preferences and in the
 * Firestore user collection. deliver(count) bridges sending and receiving, so it must run after
 * each send; the token tests use it as well, to run token events through the service. Every test
 * clears the server first.
 */
package com.tortator.ourtalk.service

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cloud.push.CloudNotifier
import app.di.AppComponent
import app.messaging.CloudMessagingController
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.tortator.ourtalk.MyApplication
import com.tortator.ourtalk.R
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.DeviceToken
import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.PrivateRoom
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserInfoKt
import com.tortator.ourtalk.model.response.NotificationResponse
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity
import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomActivity
import com.tortator.ourtalk.view.user.UserProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Jobs 34-37: a push arrives, its banner opens the screen, the device token is stored, notices
// reach the other user's device (here, this install, where the push API stand-in delivers).
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val me = UserInfo(uid = "me", name = "Mai", type = 4)
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.generatedComponent() as AppComponent

    @Before
    fun setUp() {
        Screens.clearServer()
    }

    private fun signIn() {
        runBlocking { component.getUserRepository().insertUser(me) }
        // cur_us_id holds the signed-in uid; job36 expects the token document under this same uid.
        component.getPreferenceManager().putString("cur_us_id", me.uid)
        FirebaseFirestore.getInstance().collection("user").document(me.uid).set(me)
    }

    private fun token(): String = FirebaseMessaging.getInstance().token.result

    /** Hands each message the push API stand-in delivered (a started service) to the messaging service. */
    private fun deliver(count: Int) {
        // Only messages whose action is not NEW_TOKEN are counted, so deliver(0) still runs token
        // events through the service. The loop drains the started services until none is left and
        // count has been reached, or until the 10-second deadline passes. Between empty polls an
        // idle step lets background sends finish. For example, deliver(1) that sees a NEW_TOKEN
        // start and then a message services both, and exits at the next empty poll with delivered
        // = 1.
        var delivered = 0
        val deadline = System.nanoTime() + 10_000_000_000
        while (System.nanoTime() < deadline) {
            val intent = shadowOf(app).nextStartedService
            if (intent == null) {
                if (delivered >= count) break
                Thread.sleep(20)
                Screens.idle(100)
                continue
            }
            // Each intent gets a freshly created service that handles that one start.
            Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
            if (intent.action != "com.google.firebase.messaging.NEW_TOKEN") delivered++
        }
        // Extra time after the last message lets the broadcasts and writes made by the service
        // settle before the count is asserted.
        Thread.sleep(200)
        Screens.idle(300)
        assertEquals("messages delivered", count, delivered)
    }

    /**
     * Returns every matching broadcast sent so far, not only new ones; callers either take the
     * last one or count the whole list.
     */
    private fun notices() = shadowOf(app).broadcastIntents.filter { it.action == "app.action_notification" }

    private fun home(): HomeActivity = Screens.show(HomeActivity::class.java, Intent(app, HomeActivity::class.java))

    private fun banner(activity: android.app.Activity) = activity.findViewById<LinearLayout>(R.id.lnNotification)!!

    private fun bannerTitle(activity: android.app.Activity) =
        activity.findViewById<TextView>(R.id.tvNotificationTitle)!!.text.toString()

    @Test
    fun job34_aTopicPushArrivesAsTheBroadcastAndItsBannerOpensTheComingRooms() {
        signIn()
        // Subscribing to f1 is what lets the topic send below be delivered to this install.
        FirebaseMessaging.getInstance().subscribeToTopic("f1")
        val activity = home()

        // The followed fellow's app announces a new room to the fellow's topic.
        CloudNotifier(AppComponent.provideCloudApiService(component))
            .sendToTopic("f1", "New room", "Fiona created a new room", "app.action_open_coming_room")
        deliver(1)

        assertEquals(View.VISIBLE, banner(activity).visibility)
        assertEquals("New room", bannerTitle(activity))
        // The click must both hide the banner and start the coming-rooms screen, and both are
        // checked.
        banner(activity).performClick()
        assertEquals(View.GONE, banner(activity).visibility)
        assertEquals(AllComingRoomActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun job35_eachBannerOpensItsScreen() {
        signIn()
        val activity = home()
        // Sends the notice as a broadcast, allows one looper step, taps the banner and returns the
        // started intent, or null. The extras choose the target: roomId leads to the partner chat;
        // privateRoomId leads to the private room as a PrivateRoom under room; an obj response
        // with an action leads to that action's screen.
        fun arrive(intent: Intent): Intent? {
            app.sendBroadcast(intent.setAction("app.action_notification"))
            Screens.idle(100)
            banner(activity).performClick()
            return shadowOf(activity).nextStartedActivity
        }

        val chat = arrive(Intent().putExtra("roomId", "me_p1"))!!
        assertEquals(RegisterPartnerChatActivity::class.java.name, chat.component!!.className)
        assertEquals("me_p1", chat.getStringExtra("roomId"))

        val call = arrive(Intent().putExtra("privateRoomId", "p1_me"))!!
        assertEquals(PrivateRoomActivity::class.java.name, call.component!!.className)
        assertEquals("p1_me", call.getParcelableExtra<PrivateRoom>("room")!!.roomId)

        val found = arrive(Intent().putExtra("obj", NotificationResponse("Register partner", "Found", "app.action_notify_found_partner")))!!
        assertEquals(RegisterPartnerActivity::class.java.name, found.component!!.className)

        // A notice without an action only shows; a tap hides it.
        assertNull(arrive(Intent().putExtra("obj", NotificationResponse("New follower", "Leo is following you now"))))
        assertEquals(View.GONE, banner(activity).visibility)
    }

    @Test
    fun theRegisterPartnerBannerOpensTheComingRoomsAndAPausedScreenShowsNone() {
        signIn()
        // Built through a controller rather than Screens.show, so it can be paused later.
        val controller = Robolectric.buildActivity(RegisterPartnerActivity::class.java).setup()
        val activity = controller.get()
        app.sendBroadcast(Intent("app.action_notification")
            .putExtra("obj", NotificationResponse("New room", "Fiona created a new room", "app.action_open_coming_room")))
        Screens.idle(100)
        assertEquals("New room", bannerTitle(activity))
        banner(activity).performClick()
        assertEquals(AllComingRoomActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // After the pause a broadcast must leave the banner hidden, so banners appear only while
        // the screen is resumed.
        controller.pause()
        app.sendBroadcast(Intent("app.action_notification").putExtra("roomId", "me_p1"))
        Screens.idle(100)
        assertEquals(View.GONE, banner(activity).visibility)
    }

    @Test
    fun job36_aNewTokenIsStoredUnderTheUser() {
        signIn()
        val token = token()
        // Runs any token events through the service before the stored document is read.
        deliver(0)
        // Extra real time for the Firestore write that the service makes.
        Thread.sleep(300)
        val stored = FirebaseFirestore.getInstance().collection("useDeviceToken").document(me.uid).get().result
        assertEquals(token, stored.toObject(DeviceToken::class.java)!!.token)
    }

    @Test
    fun aTokenMadeBeforeSignInIsStoredNowhere() {
        // The same steps as the test above but without signIn: with no current uid, the whole
        // collection must stay empty.
        token()
        deliver(0)
        assertTrue(FirebaseFirestore.getInstance().collection("useDeviceToken").get().result.isEmpty)
    }

    @Test
    fun job37_followingAFellowNotifiesTheFellowsDevice() {
        signIn()
        val fiona = UserInfo(uid = "f1", name = "Fiona", type = 2, fellowId = 7)
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("user").document(fiona.uid).set(fiona)
        // fellowId 7 on the user and document id 7 here are kept equal; the follow flow is
        // expected to reach uid f1, and then its token, through them.
        firestore.collection("fellow").document("7").set(Fellow(id = 7, uid = fiona.uid))
        // The fellow's device (this install, for the stand-in) stored its token.
        firestore.collection("useDeviceToken").document(fiona.uid).set(DeviceToken(token()))
        val profile = Screens.show(UserProfileActivity::class.java, Intent(app, UserProfileActivity::class.java)
            .putExtra("obj", UserInfoKt.getUserSimple(fiona)))
        // A full second for the profile to load the fellow before the follow button is clicked.
        Screens.idle(1000)

        profile.findViewById<View>(R.id.btnFollow)!!.performClick()
        deliver(1)

        val notice = notices().last().getParcelableExtra<NotificationResponse>("obj")!!
        assertEquals("New follower", notice.title)
        // startsWith rather than equals, since the body may carry more text after the name; the
        // body itself is the failure message.
        assertTrue(notice.body, notice.body.startsWith("Mai is following you now"))
    }

    @Test
    fun chatAndCallNoticesCarryTheirRoomAndAUserWithoutATokenGetsNothing() {
        signIn()
        // Assembled by hand from parts of the graph, so its send methods can be called directly
        // inside runBlocking.
        val messaging = CloudMessagingController(CloudNotifier(AppComponent.provideCloudApiService(component)),
            component.getPreferenceManager(), component.getUserRepository(), app)
        // Only p1 gets a token, so the message for p2 has no device to reach.
        FirebaseFirestore.getInstance().collection("useDeviceToken").document("p1").set(DeviceToken(token()))
        val partner = UserInfoKt.getUserSimple(me)

        runBlocking {
            messaging.sendMessagesNotify("me_p1", "Hello", "p1", partner)
            messaging.sendNotifyJoinPartnerRoom("me_p1", "p1", partner)
            messaging.sendMessagesNotify("me_p2", "Hello", "p2", partner)
        }
        // Two deliveries are expected, the chat notice and the join notice for p1, and none for
        // p2.
        deliver(2)
        Thread.sleep(500)
        // After the extra wait, no third service start may appear.
        assertNull("nothing for p2", shadowOf(app).nextStartedService)

        val extras = notices().map { it.getStringExtra("roomId") to it.getStringExtra("privateRoomId") }
        // Each pair is roomId to privateRoomId: the chat notice carries only roomId and the join
        // notice only privateRoomId, and both name me_p1.
        assertTrue(extras.toString(), extras.containsAll(listOf("me_p1" to null, null to "me_p1")))
        assertEquals(2, extras.size)
    }
}
