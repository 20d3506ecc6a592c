/*
 * Koin definition that builds ShowInterstitialAd from two dependencies, each looked up in the
 * scope by the type its constructor parameter declares.
 */
package com.telrimex.lecai03.di

import com.telrimex.lecai03.domain.ShowInterstitialAd
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowInterstitialAdDefinition : (Scope, ParametersHolder) -> ShowInterstitialAd {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ShowInterstitialAd =
        ShowInterstitialAd(
            scope.get(),
            scope.get(),
        )
}
