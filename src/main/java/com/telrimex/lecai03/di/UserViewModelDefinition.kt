/*
 * Koin definition for UserViewModel: each of its seven constructor arguments is resolved from the
 * scope by its declared type, and every invoke call builds a new view model.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.presentation.user.UserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserViewModelDefinition : (Scope, ParametersHolder) -> UserViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): UserViewModel =
        UserViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
