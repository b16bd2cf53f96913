/*
 * Stores a private room owned by the current user under roomId and passes it to onCreated; with no
 * current user nothing is written or called.
 */
package app.live

import app.realtime.database.RoomRealtimeDatabase
import com.tortator.ourtalk.model.PrivateRoom
import com.tortator.ourtalk.model.userSimple
import com.tortator.ourtalk.view.live.LiveViewModel

suspend fun createNewPrivateRoom(
    viewModel: LiveViewModel,
    roomId: String,
    onCreated: (PrivateRoom) -> Unit,
) {
    viewModel.userInfoController.getCurrentUser()?.let { auth ->
        val room = PrivateRoom(roomId, auth.userSimple)
        viewModel.roomDatabase.privateRoom.child(roomId).setValue(room)
        // Deletes the room when this client disconnects.
        viewModel.roomDatabase.privateRoom.child(roomId).onDisconnect().removeValue()
        onCreated(room)
    }
}
