package app.live

import app.realtime.database.RoomRealtimeDatabase
import com.tortator.ourtalk.model.PrivateRoom
import com.tortator.ourtalk.view.live.LiveViewModel

suspend fun checkPrivateRoomAvailable(
    viewModel: LiveViewModel,
    roomId: String,
    onResult: (PrivateRoom) -> Unit,
) {
    val room = viewModel.roomDatabase.isPrivateRoomAvailable(roomId)
    // Only an existing room reaches onResult; otherwise the message goes to the view model's
    // message.
    if (room != null) {
        onResult(room)
    } else {
        viewModel.mutableMessage.value = "Room is not exist"
    }
}
