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
     * Zero means no session is running; the end functions write nothing while it is zero.
     */
    private var learningStart: Long = 0
    private var teachingStart: Long = 0

    // Pending teaching task, cancelled when teaching time ends
    @JvmField var handler: Handler? = null
    @JvmField var pendingRunnable: Runnable? = null
    /**
     * Fetched on the first end call, then reused for later ones.
     */
    private var userInfo: UserInfo? = null

    fun startLearning() {
        learningStart = System.currentTimeMillis()
    }

    fun startTeaching() {
        teachingStart = System.currentTimeMillis()

        CoroutineScope(Dispatchers.IO).launch {
            MaxTeachingTimeTask(this@TimeObserver, null).invoke(this, null)
        }
    }

    fun endTimeLearning() {
        CoroutineScope(Dispatchers.IO).launch {
            // Skips a second end or one without a start, which would otherwise measure elapsed
            // time from the epoch.
            if (learningStart == 0L) {
                return@launch
            }

            if (userInfo == null) {
                userInfo = userInfoController.getCurrentUser()
            }
            val userInfo = userInfo
            ?: return@launch

            val todayMilli = System.currentTimeMillis()
            val elapse = todayMilli - learningStart
            val learningTime = userFirestoreDatabase.getTodayTimeLearning(userInfo.uid)
            // Adds this session to today's stored total, e.g. 600000 ms stored plus 90000 ms
            // elapsed writes 690000.
            val sum = learningTime + elapse

            with(userFirestoreDatabase) {
                val time = UserTime(sum)

                    // The day document is picked at end time, so the whole session counts toward
                    // the day it ends.
                    Firebase.firestore.collection(timeCollection).document(userInfo.uid)
                    .collection("timer")
                    .document(TimeFormatter.dateOf(System.currentTimeMillis()))
                        .set(time)
                    }

            // Cleared only after the write, so a repeat call is ignored.
            learningStart = 0
        }
    }

    fun endTimeTeaching() {
        CoroutineScope(Dispatchers.IO).launch {

            if (teachingStart == 0L) {
                return@launch
            }

            if (userInfo == null) {
                userInfo = userInfoController.getCurrentUser()
            }
            val userInfo = userInfo
            ?: return@launch

            // Only fellows with a fellowId other than -1 record teaching time.
            if (userInfo.userType != UserType.FELLOW || userInfo.fellowId == -1L) {
                return@launch
            }

            val todayMilli = System.currentTimeMillis()
            val elapse = todayMilli - teachingStart
            val fellowId = userInfo.fellowId.toString()
            val teachingTime = fellowFirestoreDatabase.getTodayTimeTeaching(fellowId)
            val sum = teachingTime + elapse



            val time = UserTime(sum)

            with(fellowFirestoreDatabase) {
                Firebase.firestore.collection(fellowTimeCollection).document(fellowId)
                    .collection("timer")
                    .document(TimeFormatter.dateOf(System.currentTimeMillis()))
                .set(time)

            }

            teachingStart = 0

            // Cancels the pending max-time task now that teaching has ended.
            if (pendingRunnable != null) {
                handler?.removeCallbacks(pendingRunnable!!)
            }
            pendingRunnable = null
        }
    }
}
