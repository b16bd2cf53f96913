package app.home.coroutine

import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.model.UserInfo
import com.tortator.ourtalk.view.main.HomeViewModel

/**
 * Creates a Fellow whose id is the current time in milliseconds and inserts it into the local DAO.
 * It then publishes the Fellow and links its id to the user before saving both.
 */
suspend fun HomeViewModel.initFellowData(currentUserInfo: UserInfo) {
    val fellow = Fellow(id = System.currentTimeMillis(), uid = currentUserInfo.uid)
    fellowInfoController.fellowDao.insert(arrayOf(fellow))

    fellowState.value = fellow
    // fellowId must be set before the local user save and the Firestore user save below.
    currentUserInfo.fellowId = fellow.id

    // Save updated user information
    userInfoController.updateUser(currentUserInfo)
    userFirestoreDatabase.saveUserInfo(userInfo = currentUserInfo)
    fellowFirestoreDatabase.saveFellow(fellow = fellow)
}
