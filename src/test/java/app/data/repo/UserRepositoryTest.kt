/*
 * Checks that UserRepository's current user is the stored user whose uid sits in the preferences
 * under "cur_us_id". It uses an in-memory Room database and a Robolectric context.
 */
package app.data.repo

import android.app.Application
import androidx.room.Room
import app.ui.PreferenceStore
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.room.RoomClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The app's own Application needs the whole Hilt graph; the local user store does not.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    @Test
    fun currentUserIsTheStoredUserWhoseUidSignInKept() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, RoomClient::class.java).build()
        val preferences = PreferenceStore(context)
        val repository = UserRepository(db.userInfoDao(), preferences)
        repository.insertUser(UserInfo(uid = "u1", name = "Anna"))
        repository.insertUser(UserInfo(uid = "u2", name = "Binh"))

        // Before any uid is stored under "cur_us_id", no current user is returned, even with two
        // users stored.
        assertNull("no one signed in", repository.getCurrentUser())

        // commit writes synchronously, so the lookup on the next line sees "u2".
        preferences.preferences.edit().putString("cur_us_id", "u2").commit()
        assertEquals("Binh", repository.getCurrentUser().name)

        // Updating the user with the same uid changes what the next lookup returns.
        repository.updateUser(UserInfo(uid = "u2", name = "Binh T."))
        assertEquals("Binh T.", repository.getCurrentUser().name)
        db.close()
    }
}
