/*
 * Koin definition that creates GetUserReward with a single dependency taken from the scope; the
 * parameters holder is never read.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.presentation.home.GetUserReward
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserRewardDefinition : (Scope, ParametersHolder) -> GetUserReward {
    override fun invoke(scope: Scope, params: ParametersHolder): GetUserReward =
        GetUserReward(
            scope.get(),
        )
}
