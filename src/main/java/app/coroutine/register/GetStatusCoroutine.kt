/*
 * Fetches and publishes the signed-in user's partner status, then loads any partner the status
 * names.
 */
package app.coroutine.register

import androidx.lifecycle.viewModelScope
import com.tortator.ourtalk.model.RegisterPartnerStatus
import com.tortator.ourtalk.model.getUserSimple
import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel
import kotlinx.coroutines.launch

suspend fun RegisterPartnerViewModel.getStatusCoroutine() {
    val userInfo = userInfoController.getCurrentUser() ?: return
    registerPartnerRealtimeDatabase.isRegistered(userInfo.getUserSimple()) { status: RegisterPartnerStatus, partner ->
        mutableRegisterStatus.value = status
        if (partner != null) {
            // launch returns at once, so the callback only sets the status and the profile loads
            // in a separate coroutine tied to viewModelScope.
            viewModelScope.launch {
                loadPartnerInfoCoroutine(partner)
            }
        }
    }
}
