package com.telrimex.lecai03.data.model

import com.google.gson.annotations.SerializedName

/**
 * 微信登录请求
 * 参数: code, media_id, ms_id, extra, parent
 */
data class WxLoginRequest(
    @SerializedName("code")
    val code: String,
    
    @SerializedName("media_id")
    val mediaId: String,
    
    @SerializedName("ms_id")
    val msId: String? = null,
    
    @SerializedName("extra")
    val extraInfo: AppExtraInfo? = null,
    
    @SerializedName("parent")
    val parent: String? = null
)
