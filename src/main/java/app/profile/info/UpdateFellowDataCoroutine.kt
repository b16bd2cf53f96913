/*
 * Saves the fellow to Firestore, then to the local dao; if the remote save throws, the insert is
 * skipped.
 */
package app.profile.info

import com.tortator.ourtalk.model.Fellow
import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel

suspend fun EditFellowInfoViewModel.updateFellowDataCoroutine(fellow: Fellow) {
    this.fellowFirestoreDatabase.saveFellow(fellow)
    this.fellowInfoController.fellowDao.insert(arrayOf(fellow))
}
