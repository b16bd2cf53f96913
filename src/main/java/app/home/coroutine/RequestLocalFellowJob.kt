/*
 * Publishes a fellow from the local database, falling back to refreshRoom when no local row
 * exists.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.requestLocalFellowJob(fellowId: Long) {
    val fellow = fellowInfoController.fellowDao.getFellowById(fellowId)
    if (fellow != null) {
        fellowState.value = fellow
    } else {
        HomeViewModel.refreshRoom(this, fellowId)
    }
}
