/*
 * Koin definition that builds GetUserUiModel from one scope-resolved dependency, whose type is
 * inferred from the constructor's parameter.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.presentation.user.GetUserUiModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserUiModelDefinition : (Scope, ParametersHolder) -> GetUserUiModel {
    override fun invoke(scope: Scope, params: ParametersHolder): GetUserUiModel =
        GetUserUiModel(scope.get())
}
