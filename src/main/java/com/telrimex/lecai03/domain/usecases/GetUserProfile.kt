/*
 * Fetches the user profile and wraps the outcome in Either.
 */
package com.telrimex.lecai03.domain.usecases

import arrow.core.Either
import com.telrimex.lecai03.data.api.ApiService
import com.telrimex.lecai03.data.local.TransactionDataSource
import com.telrimex.lecai03.data.model.UserProfile
import com.telrimex.lecai03.domain.base.Failure

class GetUserProfile(
    private val apiService: ApiService,
    private val transactionDataSource: TransactionDataSource
) {
    /**
     * Any exception from the call becomes a Failure carrying its message. On success the profile's
     * multiple is saved before the result is returned, so GetRewardFactor reads the new value.
     */
    suspend operator fun invoke(): Either<Failure, UserProfile> =
        Either.catch { apiService.getUserProfile().also { transactionDataSource.setMultiple(it.multiple) } }
            .mapLeft { Failure(it.message) }
}
