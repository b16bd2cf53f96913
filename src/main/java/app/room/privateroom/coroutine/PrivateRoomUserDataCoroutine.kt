package app.room.privateroom.coroutine

import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomViewModel

/**
 * 현재 사용자의 데이터를 요청하는 코루틴
 *
 * @receiver 1:1 톡방에 대한 ViewModel
 */
suspend fun PrivateRoomViewModel.requestCurrentUserData(){
    // A failure in getCurrentUser propagates and leaves mutableUserInfo as it was.
    mutableUserInfo.value = userInfoController.getCurrentUser()
}
