package app.room.customroom.coroutine

import com.tortator.ourtalk.view.room.customRoom.CustomRoomViewModel

/**
 * 현재 사용자의 데이터를 요청하는 코루틴
 *
 * @receiver 사용자 지정 방에 대한 ViewModel
 */
suspend fun CustomRoomViewModel.requestCurrentUserData(){
    // If getCurrentUser throws, mutableUserInfo keeps its previous value.
    mutableUserInfo.value = userInfoController.getCurrentUser()
}
