/*
 * Sets a custom room's id and owner to the current user and writes it under their uid, overwriting
 * any earlier room there.
 */
package app.live

import com.tortator.ourtalk.model.CustomRoom
import com.tortator.ourtalk.model.userSimple
import com.tortator.ourtalk.view.live.LiveViewModel

suspend fun insertNewCustomRoom(
    viewModel: LiveViewModel,
    room: CustomRoom,
) {
    viewModel.userInfoController.getCurrentUser()?.let { auth ->
        room.roomId = auth.uid
        room.owner = auth.userSimple
        viewModel.customRoomDatabase.customRoomRef.child(room.owner.uid).setValue(room)
    }
}
