package com.telrimex.lecai03.data.model

import com.google.gson.annotations.SerializedName

/**
 * 上传广告事件请求
 */
data class UploadAdEventRequest(
    @SerializedName("orderId")
    val orderId: String,
    
    @SerializedName("ad_event_list")
    val adEventList: List<AdEventData>
)
