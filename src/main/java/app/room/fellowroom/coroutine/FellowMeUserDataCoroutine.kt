package app.room.fellowroom.coroutine

import com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomViewModel

/**
 * 현재 사용자의 정보를 요청할 수 있는 코루틴
 *
 * @receiver FellowMe 방에 대한 ViewModel
 */
suspend fun FellowMeRoomViewModel.requestCurrentUserData(){
    // The value is set only after getCurrentUser completes; an exception leaves it unchanged.
    mutableUserInfo.value = userInfoController.getCurrentUser()
}
