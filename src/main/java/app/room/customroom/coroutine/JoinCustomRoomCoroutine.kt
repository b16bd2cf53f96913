package app.room.customroom.coroutine

import com.tortator.ourtalk.model.CustomRoom
import com.tortator.ourtalk.model.UserSimple
import com.tortator.ourtalk.view.room.customRoom.CustomRoomViewModel

/**
 * 사용자를 특정 사용자 지정 방에 입장시키는 코루틴
 *
 * @receiver 사용자 지정 방에 대한 ViewModel
 * @param user 사용자 지정 방에 입장한 현재 사용자
 * @param room 입장한 사용자 지정 방
 */
suspend fun CustomRoomViewModel.joinCustomRoom(user: UserSimple, room: CustomRoom){
    customRoomDatabase.joinToACustomRoom(user, room)
}
