/*
 * Collects the realtime finder flow for as long as the calling coroutine runs, publishing each
 * successful partner marked as me and skipping failures.
 */
package app.findpartner

import com.tortator.ourtalk.model.FindPartner
import com.tortator.ourtalk.view.find_partner.FindPartnerViewModel
import kotlinx.coroutines.flow.collect

suspend fun FindPartnerViewModel.listenMyFinderCoroutine(isNewSearch: Boolean, partner: FindPartner) {
    partnerRealtimeDatabase.listenMyFinderFlow(isNewSearch, partner)
        .collect { result ->
            if (result.isSuccess) {
                // This is set on every success, even when the value is null.
                mutableLoading.value = true
                result.getOrNull()?.let {
                    it.me = true
                    mutablePartner.value = it
                }
            }
        }
}
