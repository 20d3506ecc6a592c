/*
 * Koin definition that builds the API service by passing the scope's Retrofit instance to
 * provideApiService, ignoring any passed parameters.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.data.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiServiceDefinition : (Scope, ParametersHolder) -> ApiService {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiService =
        provideApiService(scope.get<Retrofit>())
}
