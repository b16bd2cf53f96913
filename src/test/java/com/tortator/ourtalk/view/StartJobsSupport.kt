package com.tortator.ourtalk.view

import android.app.Activity
import android.content.Intent
import app.di.AppComponent
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.UserInfo
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Test support for the start-up jobs (2–6): the app's own graph, a returning user, the server copy.

fun prefs() = component().getPreferenceManager()

fun component(): AppComponent =
    (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

/** A returning user as an earlier session left them: intro done, signed in, kept in Room. */
fun signedIn(user: UserInfo) {
    val app = component()
    app.getPreferenceManager().putBoolean("IS_SKIP_APP_INTRO", true)
    app.getPreferenceManager().putString("cur_us_id", user.uid)
    runBlocking { app.userRepository.insertUser(user) }
}

/** The user's document in Firestore `user`, as the server holds it. */
fun onServer(user: UserInfo) {
    Firebase.firestore.collection("user").document(user.uid).set(user)
}

fun localUser(): UserInfo? = runBlocking { component().userRepository.getCurrentUser() }

fun <T : Activity> intentFor(type: Class<T>) = Intent(RuntimeEnvironment.getApplication(), type)

/**
 * Runs the main looper, giving the app's background threads real time too, until the condition
 * holds (at most about ten seconds); says whether it came to hold.
 */
fun waitUntil(condition: () -> Boolean): Boolean {
    repeat(100) {
        if (condition()) return true
        Screens.idle(100)
        Thread.sleep(100)
    }
    return condition()
}

/** Shows the activity and runs the main looper until it has started its next screen. */
fun <T : Activity> routeFrom(type: Class<T>, intent: Intent = intentFor(type)): Pair<T, Intent?> {
    val activity = Screens.show(type, intent)
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitUntil { shadowOf(activity).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null }
    return activity to (shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity)
}

/** The visible view showing this text, searched from the activity's window. */
fun Activity.viewWithText(text: String): android.view.View? {
    fun find(view: android.view.View): android.view.View? {
        if (view is android.widget.TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    return find(window.decorView)
}
