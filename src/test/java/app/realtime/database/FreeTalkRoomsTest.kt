/*
 * Checks that listening to the free-talk rooms produces a list that holds rooms 1 to 4, each with
 * space left. The flow from listenFreeTalkRoom is collected into lists. The main looper is idled
 * so callbacks delivered there run, then collection is cancelled and the last list is checked.
 */
package app.realtime.database

import android.os.Looper
import androidx.room.Room
import app.data.repo.UserRepository
import app.realtime.firestore.UserFirestoreDatabase
import app.ui.PreferenceStore
import com.tortator.ourtalk.model.RealtimeRoom
import com.tortator.ourtalk.room.RoomClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job 7 rests on this: the Home list of free-talk rooms is never empty, because an empty
// ROOM/AvailableRoom is filled with rooms 1 to 4.
@RunWith(RobolectricTestRunner::class)
class FreeTalkRoomsTest {

    @Test
    fun anEmptyRoomListIsFilledAndTheOpenRoomsAreListed() {
        val context = RuntimeEnvironment.getApplication()
        val users = UserRepository(Room.inMemoryDatabaseBuilder(context, RoomClient::class.java).build().userInfoDao(), PreferenceStore(context))
        val database = RoomRealtimeDatabase(UserFirestoreDatabase(users))
        val lists = ArrayList<List<RealtimeRoom>>()
        // Unconfined starts collecting on the test thread right away, so no dispatcher has to be
        // driven.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            database.listenFreeTalkRoom().collect { lists.add(it.getOrThrow()) }
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        job.cancel()

        assertTrue("a list was shown", lists.isNotEmpty())
        val shown = lists.last()
        assertTrue("at least four rooms: $shown", shown.size >= 4)
        // Each room shown has fewer users than its max: 3 of 4 passes, but 4 of 4 fails.
        assertTrue(shown.all { it.users.size < it.max })
        assertTrue(shown.map { it.roomNumber }.containsAll(listOf(1L, 2L, 3L, 4L)))
    }
}
