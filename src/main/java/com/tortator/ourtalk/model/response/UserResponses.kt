/*
 * Pairs a UserInfo with a token string, carried as the data of UserResponse.
 */
package com.tortator.ourtalk.model.response

import com.tortator.ourtalk.model.UserInfo

data class UserResponses(
    val user: UserInfo,
    val token: String
)
