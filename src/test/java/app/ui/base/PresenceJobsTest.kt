/*
 * Drives HomeActivity under Robolectric and checks that user u1's presence entry under
 * data/online/u1 in the Realtime Database follows the connection, the activity lifecycle and the
 * network callbacks. The @Before method clears the server, then stores u1 locally and in
 * Firestore. online() reads one child of that entry, and waitUntil polls it while the main looper
 * and real time both advance. Network loss and return are played by clearing and restoring the
 * shadow ConnectivityManager's active network info and then calling each registered callback by
 * hand.
 */
package app.ui.base

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.database.FirebaseDatabase
import com.tortator.ourtalk.Screens
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.intentFor
import com.tortator.ourtalk.view.main.HomeActivity
import com.tortator.ourtalk.view.no_connection.NoConnectionActivity
import com.tortator.ourtalk.view.onServer
import com.tortator.ourtalk.view.signedIn
import com.tortator.ourtalk.view.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job 6: a network screen keeps the user's online flag in data/online/{uid}, and a lost network
// opens the no-connection screen, which leaves once the network is back.
@RunWith(RobolectricTestRunner::class)
class PresenceJobsTest {

    @Before
    fun returningUser() {
        // Runs before signing in, so the user written to Firestore below lands in the freshly
        // cleared server.
        Screens.clearServer()
        val anna = UserInfo(uid = "u1", name = "Anna")
        signedIn(anna)
        onServer(anna)
    }

    private fun online(key: String) = FirebaseDatabase.getInstance().getReference("data/online/u1/$key").get().result

    private val manager get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun connectivity() = shadowOf(manager)

    @Test
    fun theOnlineFlagFollowsTheScreenAndALostNetworkShowsTheNoConnectionScreen() {
        val controller = org.robolectric.Robolectric.buildActivity(HomeActivity::class.java, intentFor(HomeActivity::class.java)).setup()
        assertTrue(waitUntil { online("isOnline").getValue(Boolean::class.java) == true })

        // The connection drops: the server runs the offline actions the app left with it.
        FirebaseDatabase.getInstance().goOffline()
        // Checked without waiting: the removal is expected to be visible as soon as goOffline
        // returns.
        assertFalse(online("isOnline").exists())
        FirebaseDatabase.getInstance().goOnline()
        assertTrue(waitUntil { online("isOnline").getValue(Boolean::class.java) == true })

        controller.pause()
        // Pausing must clear isOnline and leave a lastOnline value behind, which the next line
        // checks.
        assertTrue(waitUntil { !online("isOnline").exists() })
        assertTrue(online("lastOnline").exists())
        controller.resume()
        assertTrue(waitUntil { online("isOnline").getValue(Boolean::class.java) == true })

        // The network and its info are captured before being cleared, so the same objects can be
        // restored in the recovery step below.
        val network = manager.activeNetwork!!
        val info = manager.activeNetworkInfo
        connectivity().setActiveNetworkInfo(null)
        // Setting the info to null notifies no one by itself, so each callback is called directly
        // for the app's listener to see the loss.
        connectivity().networkCallbacks.forEach { it.onLost(network) }
        assertTrue(waitUntil { !online("isOnline").exists() })
        // Taken from the application's shadow rather than the activity's, so the start is found
        // from whichever context made it.
        val noConnection = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NoConnectionActivity::class.java.name, noConnection?.component?.className)

        // Shown through Screens.show so the screen is resumed and visible before the network
        // returns; isFinishing is then the only sign that it reacted to onAvailable.
        val screen = Screens.show(NoConnectionActivity::class.java, noConnection)
        assertFalse(screen.isFinishing)
        connectivity().setActiveNetworkInfo(info)
        connectivity().networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(waitUntil { screen.isFinishing })
    }
}
