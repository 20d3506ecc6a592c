/*
 * Builds the reward info for a finished ad from its ATAdInfo and the stored multiple, and records
 * its eCPM under the current order id.
 */
package com.telrimex.lecai03.presentation.home

import com.anythink.core.api.ATAdInfo
import com.telrimex.lecai03.data.local.TransactionDataSource
import com.telrimex.lecai03.domain.model.RewardInfo

class GetUserReward(private val transactionDataSource: TransactionDataSource) {
    /**
     * eCpm is a String here and is converted with toInt for storage, which throws if it is not a
     * whole number.
     */
    operator fun invoke(adInfo: ATAdInfo) = RewardInfo(adInfo, transactionDataSource.getMultiple()).also {
        transactionDataSource.saveECpm(transactionDataSource.getOrderId(), it.multiple, it.eCpm.toInt())
    }
}
