package com.tortator.ourtalk.view.find_partner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.room.Room
import app.data.repo.UserRepository
import app.ui.PreferenceStore
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.tortator.ourtalk.R
import com.tortator.ourtalk.model.DeviceToken
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.room.RoomClient
import com.tortator.ourtalk.service.MyFirebaseMessagingService
import com.tortator.ourtalk.view.waitUntil
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Test kit for the partner jobs: the users, the other user's side played through the stand-ins. */
internal object PartnerTestKit {
    val anna = UserInfo(uid = "anna", name = "Anna", email = "anna@example.com")
    val binh = UserInfo(uid = "binh", name = "Binh", email = "binh@example.com")

    val app get() = RuntimeEnvironment.getApplication()

    /** Signs the user in on this device as sign-in leaves it: stored in Room, uid kept in preferences. */
    fun signIn(user: UserInfo) {
        val db = Room.databaseBuilder(app, RoomClient::class.java, "word_database").build()
        val preferences = PreferenceStore(app)
        runBlocking { UserRepository(db.userInfoDao(), preferences).insertUser(user) }
        db.close()
        preferences.preferences.edit().putString("cur_us_id", user.uid).commit()
    }

    /** The user's profile and device token on the server; the token is this install's, so pushes to them arrive here. */
    fun onServer(vararg users: UserInfo) {
        val token = FirebaseMessaging.getInstance().token.result
        for (user in users) {
            FirebaseFirestore.getInstance().collection("user").document(user.uid).set(user)
            FirebaseFirestore.getInstance().collection("useDeviceToken").document(user.uid).set(DeviceToken(token))
        }
    }

    fun rtdb(path: String): DatabaseReference = FirebaseDatabase.getInstance().getReference(path)

    fun read(path: String): DataSnapshot = rtdb(path).get().result

    /** The Firestore document at collection, document, collection, document... */
    fun document(vararg path: String) = (2 until path.size step 2).fold(
        FirebaseFirestore.getInstance().collection(path[0]).document(path[1])) { doc, i -> doc.collection(path[i]).document(path[i + 1]) }
        .get().result

    /** Lets main-looper and real time pass until the condition holds (background threads: Room, the push server). */
    fun waitFor(what: String, condition: () -> Boolean) {
        if (!waitUntil(condition)) throw AssertionError("timed out waiting for $what")
    }

    /** Services started since the last call, in order. */
    fun startedServices(): List<Intent> = generateSequence { shadowOf(app).nextStartedService }.toList()

    /** Waits for the push the stand-in push API delivered here, runs the messaging service with it, returns its broadcast. */
    fun receivePush(): Intent {
        var push: Intent? = null
        waitFor("a push") {
            push = startedServices().lastOrNull { it.action == "com.google.firebase.MESSAGING_EVENT" }
            push != null
        }
        shadowOf(app).clearBroadcastIntents()
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push!!).create().startCommand(0, 1)
        return shadowOf(app).broadcastIntents.single { it.action == "app.action_notification" }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenTexts(activity: Activity) = texts(activity.window.decorView)

    fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) } else null
        find(activity.window.decorView)!!.performClick()
    }
}
