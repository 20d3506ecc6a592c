/*
 * Fetches the withdrawal log and maps each entry to a WithdrawalItem; network errors are thrown,
 * and UserViewModel catches them.
 */
package com.telrimex.lecai03.domain.usecases.withdraw

import com.telrimex.lecai03.data.api.ApiService
import com.telrimex.lecai03.domain.model.WithdrawalItem

class GetWithdrawalLog(private val apiService: ApiService) {
    suspend operator fun invoke() =
        apiService.getWithdrawalLog().map { WithdrawalItem(it.status, it.money, it.createTime, it.memo) }
}
