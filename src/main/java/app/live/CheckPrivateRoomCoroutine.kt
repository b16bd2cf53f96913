package app.live

import app.realtime.database.RoomRealtimeDatabase
import com.tortator.ourtalk.model.PrivateRoom
import com.tortator.ourtalk.view.live.LiveViewModel

suspend fun checkPrivateRoomAvailable(
    viewModel: LiveViewModel,
    roomId: String,
    onResult: (PrivateRoom) -> Unit,
) {
    val room = RoomRealtimeDatabase.isPrivateRoomAvailable(roomId)
    // Only an existing room reaches onResult; otherwise the message goes to the shared
    // errorMessage.
    if (room != null) {
        onResult(room)
    } else {
        RoomRealtimeDatabase.errorMessage.value = "Room is not exist"
    }
}
