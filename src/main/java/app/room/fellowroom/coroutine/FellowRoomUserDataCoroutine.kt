package app.room.fellowroom.coroutine

import com.tortator.ourtalk.view.room.fellowRoom.FellowRoomViewModel

/**
 * 현재 사용자의 정보를 요청할 수 있는 코루틴
 *
 * @receiver Fellow 방에 대한 ViewModel
 */
suspend fun FellowRoomViewModel.requestCurrentUserData(){
    // Assigned once the request returns; a thrown exception skips the assignment entirely.
    mutableUserInfo.value = userInfoController.getCurrentUser()
}
