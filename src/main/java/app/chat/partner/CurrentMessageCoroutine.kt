/*
 * Collects the current room's chat stream and appends each successful message to a ChatAdapter
 * kept in pendingState.
 */
package app.chat.partner

import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatViewModel
import app.realtime.database.listenCurrentChatRoom
import kotlinx.coroutines.flow.collect

suspend fun RegisterPartnerChatViewModel.currentMessageCoroutine() {
    val userInfo = userInfoController.getCurrentUser() ?: return
    chatRealtimeDatabase.listenCurrentChatRoom(roomId).collect { result ->
        result.getOrNull()?.let { chat ->
            if (pendingState == null) {
                pendingState = ChatAdapter(userInfo.uid)
                mutableChatState.value = pendingState!!
            }
            pendingState?.apply {
                messages.add(chat)
                // After the add, the new message is last, so with three messages it inserts one
                // row at position 2.
                notifyItemRangeInserted(messages.size-1,1)
            }
        }
    }
}
