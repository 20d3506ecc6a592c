/*
 * Combines the saved transaction record and the device extra info into one flat map with
 * snake_case keys; ShowInterstitialAd attaches this map to its ad as localExtra.
 */
package com.telrimex.lecai03.ad

import com.telrimex.lecai03.data.local.TransactionDataSource
import com.telrimex.lecai03.data.providers.AppExtraInfoProvider

class GetLocalExtraData(
    private val transactionDataSource: TransactionDataSource,
    private val appExtraInfoProvider: AppExtraInfoProvider
) {
    /**
     * Reads both sources again on each call, so an order id newly saved by AppStarted appears in
     * the next map.
     */
    operator fun invoke(): Map<String, Any> {
        val data = transactionDataSource.getTransactionData()
        val extra = appExtraInfoProvider.getExtraInfo()
        return mapOf(
            "order_id" to data.orderId, "ad_group_id" to data.adGroupId, "ad_seat_id" to data.adSeatId,
            "timestamp" to data.timestamp, "local_ad_flow" to data.localAdFlow,
            "dev_token" to extra.devToken, "ts_alg" to extra.tsAlg, "imei" to extra.imei,
        )
    }
}
