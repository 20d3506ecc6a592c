/*
 * Plain record of the current order and ad slot, read by GetLocalExtraData.
 */
package com.telrimex.lecai03.data.model

data class TransactionData(
    val orderId: String,
    val adGroupId: String,
    val adSeatId: String,
    val timestamp: Long,
    val localAdFlow: String
)
