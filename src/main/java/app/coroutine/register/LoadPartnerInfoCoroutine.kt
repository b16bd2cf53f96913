/*
 * Loads a partner's full profile by uid and publishes it; a missing profile leaves the previous
 * value in place.
 */
package app.coroutine.register

import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel

suspend fun RegisterPartnerViewModel.loadPartnerInfoCoroutine(userSimple: UserSimple) {
    val userInfo = userFirestoreDatabase.getUserInfoByUid(userSimple.uid)
    if (userInfo != null)
        mutableUserInfo.value = userInfo
}
