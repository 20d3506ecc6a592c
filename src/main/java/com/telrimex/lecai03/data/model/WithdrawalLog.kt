package com.telrimex.lecai03.data.model

import com.google.gson.annotations.SerializedName

/**
 * 提现记录
 */
data class WithdrawalLog(
    @SerializedName("money")
    val money: String,
    
    @SerializedName("orderid")
    val orderId: String,
    
    @SerializedName("status")
    val status: String,
    
    @SerializedName("createtime")
    val createTime: String,
    
    @SerializedName("memo")
    val memo: String? = null
)
