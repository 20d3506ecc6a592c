/*
 * Koin definition that constructs UploadExtraInfo from a single scope-resolved dependency, leaving
 * the parameters holder unused.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.usecases.UploadExtraInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadExtraInfoDefinition : (Scope, ParametersHolder) -> UploadExtraInfo {
    override fun invoke(scope: Scope, params: ParametersHolder): UploadExtraInfo =
        UploadExtraInfo(scope.get())
}
