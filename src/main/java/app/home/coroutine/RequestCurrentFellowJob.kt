/*
 * Looks up a fellow by id and publishes whatever the lookup returns.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.requestCurrentFellowJob(fellowId: Long) {
    fellowState.value = fellowFirestoreDatabase.getFellowById(fellowId)
}
