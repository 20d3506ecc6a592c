package com.telrimex.lecai03.data.model.dto

import com.google.gson.annotations.SerializedName

/**
 * 创建订单请求
 */
data class CreateOrderDTO(
    @SerializedName("orderId")
    val orderId: String = "",
    
    @SerializedName("multiple")
    val multiple: Int = 1000,
    
    @SerializedName("placementId")
    val placementId: String? = null
)
