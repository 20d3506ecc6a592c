/*
 * Contract for the locally kept order record, reward multiple and eCPM history; Koin binds
 * TransactionHawkDataSource to it.
 */
package com.telrimex.lecai03.data.local

import com.telrimex.lecai03.data.model.TransactionData
import com.telrimex.lecai03.domain.model.ECpmData

interface TransactionDataSource {
    fun getTransactionData(): TransactionData
    fun save(data: TransactionData)
    fun getOrderId(): String
    /**
     * Returns a String, which AppStarted passes on as its own result.
     */
    fun saveOrderId(orderId: String): String
    fun getMultiple(): Int
    fun setMultiple(m: Int)
    fun saveECpm(orderId: String, multiple: Int, eCpm: Int)
    fun getECpm(): List<ECpmData>
}
