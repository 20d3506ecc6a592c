/*
 * Returns the locally stored reward multiple, which GetUserProfile saves from each fetched
 * profile.
 */
package com.telrimex.lecai03.domain.usecases

import com.telrimex.lecai03.data.local.TransactionDataSource

class GetRewardFactor(private val transactionDataSource: TransactionDataSource) {
    operator fun invoke() = transactionDataSource.getMultiple()
}
