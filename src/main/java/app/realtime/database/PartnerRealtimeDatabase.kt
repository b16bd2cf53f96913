/*
 * Manages a partner-finding queue kept under a GLOBAL node or a node named after the current time
 * zone. A searching user scans the queue and claims the first open entry that is not their own: it
 * sets joined and pushes itself into that entry's partners. The finder then reads back the first
 * partner. removePartner deletes an entry.
 */
package app.realtime.database

import com.tortator.ourtalk.model.FindPartner
import com.tortator.ourtalk.model.UserSimple
import app.data.repo.UserRepository
import app.ui.style.TimeFormatter
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class PartnerRealtimeDatabase(
    userInfoController: UserRepository
) : RefHolder() {

    val partnerRef = getRef(RefType.PARTNER)

    /**
     * Listening on one's own entry is handed to ListenMyFinderCoroutine, which is invoked with the
     * flow's producer scope.
     */
    fun listenMyFinderFlow(isGlobal: Boolean, partner: FindPartner) = callbackFlow<Result<FindPartner>> { ListenMyFinderCoroutine(this@PartnerRealtimeDatabase, isGlobal, partner)(this) }

    suspend fun getCurrentFinder(isGlobal: Boolean, user: UserSimple): FindPartner? {
        return try {
            val data = if (isGlobal) {
                partnerRef.child("GLOBAL").get().await()
            } else {
                partnerRef.child(TimeFormatter.getCurrentTimeZone()).get().await()
            }
            if (data.childrenCount > 0) {
                for (item in data.children) {
                    item.getValue(FindPartner::class.java)?.let {
                        // Skips entries that are already joined and the entry whose roomId equals
                        // the caller's uid.
                        if (it.joined.not() && it.roomId != user.uid) {
                            item.ref.updateChildren(hashMapOf<String, Any>("joined" to true))
                            item.ref.child("partners").push().setValue(user)
                            return it
                        }
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getCurrentFinderPartner(partner: FindPartner, isGlobal: Boolean): UserSimple? {
        val data = if (isGlobal) {
            partnerRef.child("GLOBAL").child(partner.userSimple.uid).get().await()
        } else {
            partnerRef.child(TimeFormatter.getCurrentTimeZone()).child(partner.userSimple.uid).get().await()
        }
        // partners maps push keys to users; firstOrNull takes the first one in iteration order, or
        // null when nobody has joined.
        return data.getValue(FindPartner::class.java)?.partners?.values?.firstOrNull()
    }

    fun removePartner(uid: String, isGlobal: Boolean) {
        if (isGlobal) {
            partnerRef.child("GLOBAL").child(uid).removeValue()
        } else {
            partnerRef.child(TimeFormatter.getCurrentTimeZone()).child(uid).removeValue()
        }
    }
}
