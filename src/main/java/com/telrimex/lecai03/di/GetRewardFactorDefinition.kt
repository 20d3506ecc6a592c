/*
 * Koin definition that builds GetRewardFactor, resolving its one constructor argument from the
 * scope; the lookup throws if no matching definition is registered.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.GetRewardFactor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetRewardFactorDefinition : (Scope, ParametersHolder) -> GetRewardFactor {
    override fun invoke(scope: Scope, params: ParametersHolder): GetRewardFactor =
        GetRewardFactor(
            scope.get()
        )
}
