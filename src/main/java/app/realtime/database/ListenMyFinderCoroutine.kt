/*
 * Watches the current user's own partner-finder entry and emits it, as Result values, into a
 * ProducerScope the caller supplies. invoke picks the bucket key, builds the reference under
 * owner.partnerRef keyed by the user's uid and attaches a listener. It then suspends in awaitClose
 * until the channel closes. Only entries whose joined flag is true are forwarded, so a collector
 * sees nothing while the entry still waits. Database cancellations arrive as failures.
 */
package app.realtime.database

import app.ui.style.TimeFormatter
import com.tortator.ourtalk.model.FindPartner
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class ListenMyFinderCoroutine(
    private val owner: PartnerRealtimeDatabase,
    private val isGlobal: Boolean,
    private val partner: FindPartner
) {
    suspend operator fun invoke(producer: ProducerScope<Result<FindPartner>>) {
        // Global finders share the "GLOBAL" bucket; others are looked up only under the current
        // time zone key, where PartnerRealtimeDatabase stores them.
        val key = if (isGlobal) "GLOBAL" else TimeFormatter.getCurrentTimeZone()
        val partnerRef = owner.partnerRef.child(key).child(partner.userSimple.uid)
        val listener = FinderValueListener(producer)
        partnerRef.addValueEventListener(listener)
        // Keeps listening until the channel closes, then detaches the listener
        producer.awaitClose { partnerRef.removeEventListener(listener) }
    }

    private class FinderValueListener(private val producer: ProducerScope<Result<FindPartner>>) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            producer.trySendBlocking(Result.failure(error.toException()))
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val value = dataSnapshot.getValue(FindPartner::class.java)
            // Missing entries and entries with joined false are dropped silently. An entry that
            // flips from false to true produces its first emission only at that point.
            if (value != null && value.joined) {
                producer.trySendBlocking(Result.success(value))
            }
        }
    }
}
