/*
 * Adds a user to a custom room's member list and ties that entry to the client's connection, so
 * the server deletes it when the client drops. Joining does three things: it writes the member
 * node, replaces any earlier listener with one on the .info/connected node, and may notify the
 * room owner. Each time the connection reports connected, the listener registers an onDisconnect
 * removal again for the member node, because a Firebase onDisconnect operation runs only once.
 * Until leaveConnectedListener runs, every reconnect registers that removal again.
 */
package app.realtime.database

import com.tortator.ourtalk.model.CustomRoom
import com.tortator.ourtalk.model.UserSimple
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import app.messaging.CloudMessagingController

class CustomRoomRealtimeDatabase(
    private val messagingController: CloudMessagingController,
) : RefHolder() {

    @JvmField val customRoomRef: DatabaseReference = getRef(RefType.CUSTOM_ROOM)

    // The joined room's connection listener: the next join replaces it, and leaving removes it.
    private var connectedListener: ValueEventListener? = null

    suspend fun joinToACustomRoom(userSimple: UserSimple, customRoom: CustomRoom) {
        // A full room is skipped silently: with maxMember 5 and five users listed, nothing is
        // written and the listener is left as it was.
        if (customRoom.maxMember <= customRoom.users.size) {
            return
        }
        // Members are keyed by uid under the owner's uid, so joining twice overwrites the same
        // entry.
        val roomRef = customRoomRef.child(customRoom.owner.uid).child("users").child(userSimple.uid)
        roomRef.setValue(userSimple)
        val connectedRef = Firebase.database.getReference(".info/connected")
        // Without this, an earlier room's member node would keep getting its removal registered
        // again as well.
        leaveConnectedListener()
        connectedListener = connectedRef.addValueEventListener(CustomRoomConnectedListener(roomRef))
        if (customRoom.notify) {
            messagingController.sendNotifyNewGuestToYourCustomRoom(customRoom.owner.uid, userSimple)
        }
    }

    /** Stops re-arming the removal of the room joined last. */
    fun leaveConnectedListener() {
        connectedListener?.let { Firebase.database.getReference(".info/connected").removeEventListener(it) }
        connectedListener = null
    }

    private class CustomRoomConnectedListener(private val memberRef: DatabaseReference) : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // A null value counts as disconnected.
            val connected = snapshot.getValue(BooleanTypeIndicator()) ?: false
            if (connected) {
                // Drop the user from the room once the connection is lost
                memberRef.onDisconnect().removeValue()
            }
        }

        override fun onCancelled(error: DatabaseError) {
        }

        class BooleanTypeIndicator : GenericTypeIndicator<Boolean>()
    }
}
