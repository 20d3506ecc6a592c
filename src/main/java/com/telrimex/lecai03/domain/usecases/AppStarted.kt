/*
 * Starts a new order by saving a random UUID as the order id; SignInUseCase runs it after every
 * successful login.
 */
package com.telrimex.lecai03.domain.usecases

import com.telrimex.lecai03.data.local.TransactionDataSource
import java.util.UUID

class AppStarted(private val transactionDataSource: TransactionDataSource) {
    operator fun invoke() = transactionDataSource.saveOrderId(UUID.randomUUID().toString())
}
