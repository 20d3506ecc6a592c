/*
 * Koin definition that builds UserLogout, resolving its one dependency from the scope by type.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.UserLogout
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserLogoutDefinition : (Scope, ParametersHolder) -> UserLogout {
    override fun invoke(scope: Scope, params: ParametersHolder): UserLogout =
        UserLogout(scope.get())
}
