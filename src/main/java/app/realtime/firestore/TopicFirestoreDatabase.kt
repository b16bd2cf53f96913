/*
 * Loads conversation topics from a Firestore collection and maps each document to a Topic. It also
 * holds a fixed in-memory list of six topics built at construction.
 */
package app.realtime.firestore

import com.tortator.ourtalk.model.Topic
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.ktx.firestore
import kotlinx.coroutines.tasks.await

class TopicFirestoreDatabase : FirestoreBase() {
    private val topicCollection = "TOPIC"
    /**
     * Six built-in topics with ids 1 to 6; each carries the description "Free talk" and the same
     * background address.
     */
    private val allTopic = arrayListOf(
        Topic(1, "Free talk",
            "Free talk",
            backgroundUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/topic%2F10296415.jpg?alt=media&token=YOUR_TOKEN"
        ),
        Topic(2, "Daily routine",
            "Free talk",
            backgroundUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/topic%2F10296415.jpg?alt=media&token=YOUR_TOKEN"
        ),
        Topic(3, "Hobbies",
            "Free talk",
            backgroundUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/topic%2F10296415.jpg?alt=media&token=YOUR_TOKEN"
        ),
        Topic(4, "Sport",
            "Free talk",
            backgroundUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/topic%2F10296415.jpg?alt=media&token=YOUR_TOKEN"),
        Topic(5, "Environment",
            "Free talk",
            backgroundUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/topic%2F10296415.jpg?alt=media&token=YOUR_TOKEN"),
        Topic(6, "Family",
            "Free talk",
            backgroundUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/topic%2F10296415.jpg?alt=media&token=YOUR_TOKEN"),
    )

    suspend fun loadAllTopic(): ArrayList<Topic> {
        val snapshot = Firebase.firestore.collection(topicCollection).get().await()
        // A new list is built on each call and shadows the field of the same name, so an empty
        // collection yields an empty list.
        val allTopic = arrayListOf<Topic>()
        for (document in snapshot) {
            // toObject needs Topic to be constructible without arguments, so its properties must
            // have default values.
            val topic = document.toObject(Topic::class.java)
            allTopic.add(topic)
        }
        return allTopic
    }
}
