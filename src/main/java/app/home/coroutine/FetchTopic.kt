/*
 * Loads all topics from Firestore and publishes them to topicsState.
 */
package app.home.coroutine

import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.fetchTopic() {
    val topics = topicFirestoreDatabase.loadAllTopic()
    topicsState.value = topics
}
