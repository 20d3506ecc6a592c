/*
 * Koin definition for GetUserProfile; both constructor arguments are resolved from the scope in
 * declaration order, each by its parameter's declared type.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.GetUserProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserProfileDefinition : (Scope, ParametersHolder) -> GetUserProfile {
    override fun invoke(scope: Scope, params: ParametersHolder): GetUserProfile =
        GetUserProfile(
            scope.get(),
            scope.get(),
        )
}
