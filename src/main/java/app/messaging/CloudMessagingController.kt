/*
 * Sends push notifications about rooms, follows, messages and partner matches, and keeps each
 * user's messaging token in a Firestore collection keyed by uid. Notices for one user first look
 * up that user's token with getUserDeviceToken and send nothing when no token is found. Broadcast
 * notices go to topics instead. Following a fellow subscribes this device to a topic named by the
 * fellow's uid, and sendFellowNotifyNewSchedule publishes to that same topic. A user gets direct
 * notices only after storeDeviceToken has saved their token.
 */
package app.messaging

import android.content.Context
import com.tortator.ourtalk.R
import com.tortator.ourtalk.model.DeviceToken
import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.RealtimeRoom
import com.tortator.ourtalk.model.RegisterPartner
import com.tortator.ourtalk.model.Schedule
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.model.getTimeStart
import com.tortator.ourtalk.model.response.DataMessageBody
import com.tortator.ourtalk.model.response.DataPrivateRoomBody
import com.tortator.ourtalk.model.response.NotificationBody
import com.tortator.ourtalk.model.response.SendMessageBody
import com.tortator.ourtalk.model.response.SendPrivateRoomBody
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import app.cloud.push.CloudNotifier
import app.data.repo.UserRepository
import app.ui.PreferenceStore
import app.ui.style.TimeFormatter

class CloudMessagingController(
        private val cloudClient: CloudNotifier,
        val sharePreManager: PreferenceStore,
        val userInfoController: UserRepository,
        private val context: Context
) {

    /**
     * Suspends until the Firebase Messaging token task completes, and throws from await if that
     * task fails.
     */
    suspend fun getDeviceMessagingToken(): String =
            FirebaseMessaging.getInstance().token.await()


    suspend fun notifyJoinToFreeTalkRoom(room: RealtimeRoom) {

        val currentUser = userInfoController.getCurrentUser()

        if (currentUser != null) {

            // Each room has its own topic, for example room 5 gives "isSubFreeRoom5". Nothing is
            // sent when there is no current user.
            val topic = StringBuilder("isSubFreeRoom").append(room.roomNumber).toString()

            val title = StringBuilder("Room ").append(room.roomNumber).toString()

            val body = "${currentUser.name} has join to room ${room.roomNumber}"

            cloudClient.sendToTopic(topic, title, body, null)

        }

    }

    suspend fun sendNotifyJoinPartnerRoom(roomId: String, uid: String, userSimple: UserSimple) {

        getUserDeviceToken(uid)?.let {

            // enqueue only schedules the request, and cloudClient.callback handles the reply. This
            // function can return before the notice is delivered.
            cloudClient.cloudApi.sendPrivateRoomMessage(SendPrivateRoomBody(
                    it,
                    NotificationBody(
                            title = userSimple.name,
                            body = StringBuilder("Your partner ")
                                    .append(userSimple.name).append(" want to practice speaking with you now").toString()
                    ),
                    DataPrivateRoomBody(roomId)
            )).enqueue(cloudClient.callback)

        }

    }

    suspend fun sendMessagesNotify(mid: String, content: String, uid: String, userSimple: UserSimple) {

        getUserDeviceToken(uid)?.let {
            // The message id goes in the data payload. The message content itself becomes the
            // visible notification body.
            cloudClient.cloudApi.sendMessage(SendMessageBody(
                    it,
                    NotificationBody(
                            title = userSimple.name,
                            body = content
                    ),
                    DataMessageBody(mid)
            )).enqueue(cloudClient.callback)
        }
    }

    // Reads the messaging token that the given user stored in Firestore
    suspend fun getUserDeviceToken(uid: String): String? {
        // A missing document or field gives null, which makes every caller skip sending. A failed
        // read throws from await instead.
        return Firebase.firestore
                .collection(deviceTokenCollection)
                .document(uid).get().await()
                .toObject(DeviceToken::class.java)
                ?.token
    }

    suspend fun sendFellowNotifyFollower(
            userSimple: UserSimple,
            fellowUid: String,
            isFollow: Boolean
    ) {

        getUserDeviceToken(fellowUid)?.let {

            // isFollow picks the suffix. For example, name "Ann" with false gives "Ann unfollow
            // you now ಸ_ಸ".
            cloudClient.sendToDevice(
                    it,
                    "New follower",
                    "${userSimple.name}${
                    when {
                        isFollow -> " is following you now (>‿♥)"
                        else     -> " unfollow you now ಸ_ಸ"
                    }
                    }"
            )
        }

    }

    suspend fun sendNotifyNewGuestToYourCustomRoom(
            ownerUid: String,
            userSimple: UserSimple
    ) {

        getUserDeviceToken(ownerUid)?.let {

            val body = "${userSimple.name} just join to your custom room"

            cloudClient.sendToDevice(
                    it,
                    "Your custom room",
                    body
            )

        }
    }

    suspend fun sendNotifyFoundRegisterPartner(registerPartner: RegisterPartner) {
        // The recipient is the user who registered, not the user who was matched. The action
        // string is passed as the fourth argument, so tapping the notice can be routed.
        getUserDeviceToken(registerPartner.userSimple.uid)?.let {

            cloudClient.sendToDevice(
                    it,
                    context.resources.getString(R.string.register_partner),
                    context.resources.getString(R.string.you_matching_partner),
                    "app.action_notify_found_partner"
            )

        }
    }


    suspend fun sendFellowNotifyScheduleFollowed(
            currentUser: UserSimple,
            schedule: Schedule,
            isFollow: Boolean
    ) {

        // The schedule's owner is the recipient, and the text says whether currentUser followed or
        // unfollowed their room.
        getUserDeviceToken(schedule.userSimple.uid)?.let {

            cloudClient.sendToDevice(
                    it,
                    "New follower",
                    "${currentUser.name}${
                    when {
                        isFollow -> " is following your room (>‿♥)"
                        else     -> " unfollow your room ಸ_ಸ"
                    }
                    }"
            )
        }

    }

    suspend fun sendFellowNotifyNewSchedule(fellow: Fellow, schedule: Schedule) {
        val currentUser = userInfoController.getCurrentUser()
        // A notice is published only when the signed-in user is the fellow themselves. It goes to
        // the topic named by their own uid, which followers joined through followFellow.
        if (
                currentUser != null &&
                currentUser.uid == fellow.uid
        ) {
            val body = "${currentUser.name}" +
                       " created a new room at ${TimeFormatter.format(schedule.getTimeStart())}"
            cloudClient.sendToTopic(
                    fellow.uid, "New room", body,
                    "app.action_open_coming_room"
            )
        }

    }

    /**
     * set replaces the whole document. The write task is not awaited, so it finishes in the
     * background and a failure is not reported here.
     */
    fun storeDeviceToken(uid: String, token: String) {
        Firebase.firestore.collection(deviceTokenCollection)
                .document(uid).set(DeviceToken(token))
    }


    suspend fun followFellow(currentUser: UserSimple, fellowUid: String) {
        // The follow notice is sent before subscribing, and the subscribe task is not awaited.
        sendFellowNotifyFollower(currentUser, fellowUid, true)
        FirebaseMessaging.getInstance().subscribeToTopic(fellowUid)
    }

    suspend fun unfollowFellow(currentUser: UserSimple, fellowUid: String) {
        sendFellowNotifyFollower(currentUser, fellowUid, false)
        // The unfollow notice still goes to the fellow, and only then does this device leave their
        // topic.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(fellowUid)
    }

    /**
     * Both getUserDeviceToken and storeDeviceToken use this collection name, so tokens written by
     * one are found by the other.
     */
    private val deviceTokenCollection = "useDeviceToken"

}
