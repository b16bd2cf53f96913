/*
 * Loads all topics and publishes them to the view model's topic list.
 */
package app.live

import com.tortator.ourtalk.view.live.LiveViewModel

suspend fun fetchTopic(viewModel: LiveViewModel) {
    val topicList = viewModel.topicDatabase.loadAllTopic()
    viewModel.topicsMutable.value = topicList
}
