/*
 * Mirrors the room state flow into statusMutable while it is collected; failures leave the status
 * unchanged and a null success becomes false.
 */
package app.findpartner

import com.tortator.ourtalk.view.find_partner.PartnerRoomViewModel
import app.realtime.database.listenCurrentFinder
import kotlinx.coroutines.flow.collect

suspend fun PartnerRoomViewModel.listenRoomStateCoroutine(me: Boolean, roomId: String) {
    partnerRealtimeDatabase.listenCurrentFinder(me, roomId)
        .collect { result ->
            if (result.isSuccess) {
                statusMutable.value = result.getOrNull() ?: false
            }
        }
}
