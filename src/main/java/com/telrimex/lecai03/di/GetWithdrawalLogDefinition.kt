/*
 * Koin definition that constructs GetWithdrawalLog, fetching its only dependency from the scope
 * and ignoring call-time parameters.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.withdraw.GetWithdrawalLog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWithdrawalLogDefinition : (Scope, ParametersHolder) -> GetWithdrawalLog {
    override fun invoke(scope: Scope, params: ParametersHolder): GetWithdrawalLog =
        GetWithdrawalLog(scope.get())
}
