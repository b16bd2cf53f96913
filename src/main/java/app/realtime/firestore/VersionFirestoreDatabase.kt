/*
 * Reads the single version/data Firestore document and maps it to a Version.
 */
package app.realtime.firestore

import com.tortator.ourtalk.model.Version
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

class VersionFirestoreDatabase : FirestoreBase() {
    suspend fun getNewestVersion(): Version? {
        val ref = Firebase.firestore.collection("version").document("data")

        val snapshot = ref.get().await()

        // Returns null when that document does not exist.
        return snapshot.toObject(Version::class.java)
    }
}
