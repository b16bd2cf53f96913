package app.room.freetalk.coroutine

import com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel

/**
 * 현재 사용자의 정보를 요청할 수 있는 코루틴
 *
 * @receiver 프리토크 방에 대한 ViewModel
 */
suspend fun FreeTalkRoomViewModel.requestCurrentUserData(){
    // Observers see the update only after getCurrentUser returns without throwing.
    mutableUserInfo.value = userInfoController.getCurrentUser()
}
