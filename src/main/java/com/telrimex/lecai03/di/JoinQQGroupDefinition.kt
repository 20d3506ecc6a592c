/*
 * Koin definition for JoinQQGroup; each of its three constructor arguments is resolved from the
 * scope by type, so all three must be registered.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.JoinQQGroup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JoinQQGroupDefinition : (Scope, ParametersHolder) -> JoinQQGroup {
    override fun invoke(scope: Scope, params: ParametersHolder): JoinQQGroup =
        JoinQQGroup(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
