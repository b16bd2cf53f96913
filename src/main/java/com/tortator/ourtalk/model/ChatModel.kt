package com.tortator.ourtalk.model

/**
 * One chat message and the uid of its sender.
 */
data class ChatModel(
    var message: String = "",
    var senderUid: String = ""
)
