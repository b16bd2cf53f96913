/*
 * Pairs users through a shared waiting node, one RegisterPartner entry per uid. registerPartner
 * first tries to claim an existing waiting entry by marking it joined and pushing itself into its
 * partners. It then waits, rereads the entry, and completes the match only if it is listed as the
 * first partner. Otherwise it writes its own waiting entry. isRegistered reports the status from
 * the Firestore pairing first and from the waiting node second.
 */
package app.realtime.database

import android.content.Context
import android.content.Intent
import app.realtime.firestore.UserFirestoreDatabase
import app.messaging.CloudMessagingController
import com.tortator.ourtalk.R
import com.tortator.ourtalk.model.RegisterPartner
import com.tortator.ourtalk.model.RegisterPartnerStatus
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.model.getStatus
import com.tortator.ourtalk.model.response.NotificationResponse
import com.tortator.ourtalk.service.MyService
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

class RegisterPartnerRealtimeDatabase(
    private val context: Context,
    private val cloudMessagingController: CloudMessagingController,
    private val userFirestoreDatabase: UserFirestoreDatabase
) : RefHolder() {
    private val ref = getRef(RefType.REGISTER_PARTNER)

    suspend fun registerPartner(simple: UserSimple) {
        val availablePartner = getAvailableRegisterPartner(simple)
        if (availablePartner != null) {
            afterFindAPartner(availablePartner, simple)
        } else {
            setRegisterPartner(simple)
        }
    }

    private suspend fun afterFindAPartner(availablePartner: RegisterPartner, simple: UserSimple) {
        // After three seconds the claimed entry is reread. When several users claim it together,
        // only the one whose UserSimple is the first partners value passes the uid check. If the
        // reread finds no entry or no partners, let does nothing, so no waiting entry is written
        // either.
        delay(3000)
        getCurrentFinderPartner(availablePartner)?.let {
            if (simple.uid == it.uid) {
                // Deleting the entry takes it out of the pool scanned by
                // getAvailableRegisterPartner.
                ref.child(availablePartner.userSimple.uid).removeValue()

                val finder = availablePartner.userSimple
                val finding = simple

                // The pairing is stored once per direction, so each user's Firestore record names
                // the other.
                userFirestoreDatabase.registerPartner(finder, finding)
                userFirestoreDatabase.registerPartner(finding, finder)

                val res = context.resources
                val title = res.getString(R.string.register_partner)
                val content = res.getString(R.string.you_matching_partner)
                val notification = NotificationResponse(title, content, "app.action_notify_found_partner")
                // The same action string is used for the broadcast's notification and for the
                // service start below.
                val intent = Intent("app.action_notification")
                intent.putExtra("obj", notification)
                context.sendBroadcast(intent)
                ContextCompat.startForegroundService(context,
                    Intent(context, MyService::class.java).setAction("app.action_notify_found_partner"))

                cloudMessagingController.sendNotifyFoundRegisterPartner(availablePartner)
            } else {
                setRegisterPartner(simple)
            }
        }
    }

    /**
     * Children are checked in snapshot order, and the first entry that has joined false, no
     * partners and a different uid is claimed. The claim writes are not awaited before returning.
     * Any exception here yields null, which makes the caller register the user as waiting.
     */
    private suspend fun getAvailableRegisterPartner(simple: UserSimple): RegisterPartner? {
        try {
            val data = ref.get().await()
            if (data.childrenCount > 0) {
                data.children.forEach { child ->
                    val partner = child.getValue(RegisterPartner::class.java)
                    if (partner != null && !partner.joined && partner.partners.isNullOrEmpty() && partner.userSimple.uid != simple.uid) {

                        val value = HashMap<String, Any>()
                        value["joined"] = true
                        child.ref.updateChildren(value)
                        child.ref.child("partners").push().setValue(simple)

                        return partner
                    }
                }
            }
        } catch (e: Exception) {
            // A failed lookup is treated as no available partner
        }
        return null
    }

    private suspend fun getCurrentFinderPartner(findPartner: RegisterPartner): UserSimple? {
        val waitingPartnerSnapshot = ref.child(findPartner.userSimple.uid).get().await()
        waitingPartnerSnapshot.getValue(RegisterPartner::class.java)?.let {
            // partners is read as a map, and only its first value is compared with the caller's
            // uid.
            if (it.partners != null && it.partners.values.isNotEmpty()) {
                return it.partners.values.first()
            }
        }
        return null
    }

    /**
     * A Firestore pairing takes precedence. Otherwise the status is FINDING if a waiting entry
     * exists for this uid and NONE if not, with a null partner in both cases. Errors from await
     * propagate to the caller.
     */
    suspend fun isRegistered(userSimple: UserSimple, callback: (RegisterPartnerStatus, UserSimple?) -> Unit) {
        val registerPartnerConnected = userFirestoreDatabase.getRegisterPartnerConnected(userSimple)
        if (registerPartnerConnected != null) {
            callback(registerPartnerConnected.getStatus(), registerPartnerConnected.userSimple)
        } else {
            val snapshot = ref.child(userSimple.uid).get().await()
            val isFinding = snapshot.exists()
            callback(if (isFinding) RegisterPartnerStatus.FINDING else RegisterPartnerStatus.NONE, null)
        }
    }

    private fun setRegisterPartner(userSimple: UserSimple) {
        // Writing under the user's uid replaces any earlier waiting entry of the same user rather
        // than adding a second one.
        val value = RegisterPartner(System.currentTimeMillis(), userSimple)
        ref.child(userSimple.uid).setValue(value)
    }
}
