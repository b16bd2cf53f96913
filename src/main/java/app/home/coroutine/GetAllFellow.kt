/*
 * Publishes fellows to userSimplesState only when the fetched list is non-empty.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.getAllFellow() {
    val friends = fellowFirestoreDatabase.getAllFellow()
    if (friends.isNotEmpty()) {
        userSimplesState.value = friends
    }
}
