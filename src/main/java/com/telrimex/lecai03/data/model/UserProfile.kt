/*
 * Gson model of the server's user reply; SignInUseCase saves token, and GetUserProfile stores
 * multiple locally.
 */
package com.telrimex.lecai03.data.model

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("token")
    val token: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("money")
    val money: String,
    @SerializedName("multiple")
    val multiple: Int
)
