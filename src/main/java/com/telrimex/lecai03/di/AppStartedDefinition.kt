/*
 * Koin definition that builds AppStarted, resolving its single dependency from the scope by the
 * constructor's parameter type.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.AppStarted
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppStartedDefinition : (Scope, ParametersHolder) -> AppStarted {
    override fun invoke(scope: Scope, params: ParametersHolder): AppStarted =
        AppStarted(
            scope.get()
        )
}
