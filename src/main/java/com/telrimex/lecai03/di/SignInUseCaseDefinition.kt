/*
 * Koin definition for SignInUseCase that resolves all five constructor arguments from the scope by
 * type; every invoke call constructs a new instance from them.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.SignInUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInUseCaseDefinition : (Scope, ParametersHolder) -> SignInUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SignInUseCase =
        SignInUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
