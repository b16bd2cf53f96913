package app.room.freetalk.coroutine

import com.tortator.ourtalk.model.RealtimeRoom
import com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel

/**
 * 현재 사용자가 특정 프리토크 방에 입장 했음을 알리는 코루틴
 *
 * @receiver 프리토크 방에 대한 ViewModel
 * @param room 현재 사용자가 입장한 프리토크 방의 정보
 */
suspend fun FreeTalkRoomViewModel.notifyJoinARoom(room: RealtimeRoom){
    // Only sends the join notice; any failure from the messaging call reaches the caller.
    messagingController.notifyJoinToFreeTalkRoom(room)
}
