/*
 * Koin definition for ScriptCheckUseCase that resolves both constructor arguments from the scope
 * by type; a missing definition makes the lookup throw.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.ScriptCheckUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScriptCheckUseCaseDefinition :
    (Scope, ParametersHolder) -> ScriptCheckUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ScriptCheckUseCase =
        ScriptCheckUseCase(
            scope.get(),
            scope.get()
        )
}
