/*
 * Accumulates per-day learning and teaching time. A start call records the wall-clock millis, and
 * the matching end call, on an IO coroutine, adds the elapsed span to the total already stored for
 * today and writes the sum back to a Firestore document keyed by the date. Both end calls share a
 * current user that is loaded lazily. Teaching time is kept only for fellow accounts and is stored
 * under the fellow id.
 */
package app.sync

import android.os.Handler
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.model.UserTime
import com.tortator.ourtalk.model.UserType
import com.tortator.ourtalk.model.userType
import app.data.repo.UserRepository
import app.realtime.firestore.FellowFirestoreDatabase
import app.realtime.firestore.UserFirestoreDatabase
import app.ui.style.TimeFormatter
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeObserver @Inject constructor(private val userInfoController: UserRepository,
                                       private val userFirestoreDatabase: UserFirestoreDatabase,
                                       private val fellowFirestoreDatabase: FellowFirestoreDatabase) {
    /**
     * Zero means no session is open, and both end methods return early when they read it.
     */
    private var learningStart: Long = 0
    private var teachingStart: Long = 0

    // Pending teaching task, cancelled when teaching time ends
    @JvmField var handler: Handler? = null
    @JvmField var pendingRunnable: Runnable? = null
    /**
     * The current user, fetched from the repository by the first end call that needs it and reused
     * by later calls.
     */
    private var userInfo: UserInfo? = null

    fun startLearning() {
        learningStart = System.currentTimeMillis()
    }

    fun startTeaching() {
        teachingStart = System.currentTimeMillis()

        CoroutineScope(Dispatchers.IO).launch {
            // Hands this observer to MaxTeachingTimeTask inside the same IO coroutine that started
            // it.
            MaxTeachingTimeTask(this@TimeObserver, null).invoke(this, null)
        }
    }

    fun endTimeLearning() {
        CoroutineScope(Dispatchers.IO).launch {
            // Taken and cleared at once, so a second end running alongside finds 0.
            val start = synchronized(this@TimeObserver) { learningStart.also { learningStart = 0 } }
            if (start == 0L) {
                return@launch
            }

            if (userInfo == null) {
                userInfo = userInfoController.getCurrentUser()
            }
            // With no current user the coroutine ends without writing, and the start has already
            // been cleared above.
            val userInfo = userInfo
            ?: return@launch

            val todayMilli = System.currentTimeMillis()
            // Example: a start of 1,000 and a now of 61,000 give an elapse of 60,000 ms; with
            // 120,000 already stored for today, sum is 180,000.
            val elapse = todayMilli - start
            val learningTime = userFirestoreDatabase.getTodayTimeLearning(userInfo.uid)
            val sum = learningTime + elapse

            with(userFirestoreDatabase) {
                val time = UserTime(sum)

                    // Overwrites the document named by today's formatted date in the user's timer
                    // subcollection, so it holds the running total rather than one entry per
                    // session.
                    Firebase.firestore.collection(timeCollection).document(userInfo.uid)
                    .collection("timer")
                    .document(TimeFormatter.dateOf(System.currentTimeMillis()))
                        .set(time)
                    }

        }
    }

    fun endTimeTeaching() {
        CoroutineScope(Dispatchers.IO).launch {

            // Taken and cleared at once, so a second end running alongside finds 0.
            val start = synchronized(this@TimeObserver) { teachingStart.also { teachingStart = 0 } }
            if (start == 0L) {
                return@launch
            }

            if (userInfo == null) {
                userInfo = userInfoController.getCurrentUser()
            }
            val userInfo = userInfo
            ?: return@launch

            // Non-fellow users and a fellowId of -1 return here, after the start has already been
            // cleared.
            if (userInfo.userType != UserType.FELLOW || userInfo.fellowId == -1L) {
                return@launch
            }

            val todayMilli = System.currentTimeMillis()
            val elapse = todayMilli - start
            val fellowId = userInfo.fellowId.toString()
            // Teaching totals are read and written under the fellow id turned into a string, not
            // under the user's uid.
            val teachingTime = fellowFirestoreDatabase.getTodayTimeTeaching(fellowId)
            val sum = teachingTime + elapse



            val time = UserTime(sum)

            with(fellowFirestoreDatabase) {
                Firebase.firestore.collection(fellowTimeCollection).document(fellowId)
                    .collection("timer")
                    .document(TimeFormatter.dateOf(System.currentTimeMillis()))
                .set(time)

            }


            // Cancels the pending runnable only after the teaching total is written, then clears
            // the field so a later end call finds nothing to cancel.
            if (pendingRunnable != null) {
                handler?.removeCallbacks(pendingRunnable!!)
            }
            pendingRunnable = null
        }
    }
}
