/*
 * Confirms a found partner on the view model's scope by reading the current finder for the
 * partner's entry. It publishes the partner, flagged not me, only when that finder is the current
 * user. In every other case it restarts findAPartner with the same isNewSearch flag.
 */
package app.findpartner

import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.model.FindPartner
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.find_partner.FindPartnerViewModel
import kotlinx.coroutines.launch

class AfterFindPartnerTask(private val viewModel: FindPartnerViewModel, private val partner: FindPartner, private val isNewSearch: Boolean) :
    Runnable {

    override fun run() {
        viewModel.viewModelScope.launch {
            val previousUser = viewModel.partnerRealtimeDatabase.getCurrentFinderPartner(partner, isNewSearch)

            if (previousUser == null) {
                viewModel.findAPartner(isNewSearch)
                return@launch
            }

            // If both the cached user and the controller give null, the uid check fails and the
            // search restarts.
            var userInfo: UserInfo? = viewModel.userInfo
            if (userInfo == null) {
                userInfo = viewModel.userInfoController.getCurrentUser()
            }

            if (userInfo != null && previousUser.uid == userInfo.uid) {
                partner.me = false
                viewModel.loading.value = true
                viewModel.mutablePartner.value = partner
            } else {
                viewModel.findAPartner(isNewSearch)
            }

        }

    }

}
