/*
 * Koin definition that builds GetLocalExtraData from two scope-resolved dependencies: the first is
 * looked up by an explicit type argument, and the second by the type the constructor declares.
 * Call-time parameters are ignored.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.ad.GetLocalExtraData
import com.telrimex.lecai03.data.providers.TransactionHawkDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLocalExtraDataDefinition : (Scope, ParametersHolder) -> GetLocalExtraData {
    override fun invoke(scope: Scope, params: ParametersHolder): GetLocalExtraData =
        GetLocalExtraData(
            // The transaction source is resolved as the Hawk-backed implementation.
            scope.get<TransactionHawkDataSource>(),
            scope.get(),
        )
}
