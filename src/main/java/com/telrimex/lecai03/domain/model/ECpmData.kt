/*
 * Plain holder pairing an order id with integer eCpm, multiple and createTime.
 */
package com.telrimex.lecai03.domain.model

data class ECpmData(
    val orderId: String,
    val eCpm: Int,
    val multiple: Int,
    val createTime: Long
)
