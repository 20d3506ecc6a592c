/*
 * Shows one interstitial on the current activity. It builds the ad with the stored interstitial id
 * and attaches the local extra map, then waits for the load and shows the ad only if loading
 * succeeded.
 */
package com.telrimex.lecai03.domain

import android.app.Activity
import com.anythink.core.api.ATInterstitial
import com.telrimex.lecai03.ad.GetLocalExtraData
import com.telrimex.lecai03.data.PosId
import com.telrimex.lecai03.domain.base.AppContextProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ShowInterstitialAd(
    private val appContextProvider: AppContextProvider,
    private val getLocalExtraData: GetLocalExtraData
) {
    suspend operator fun invoke(): Boolean {
        // Returns false without loading anything when the current context is null or is not an
        // Activity.
        val activity = appContextProvider.provide() as? Activity ?: return false
        val ad = ATInterstitial(activity, PosId.interstitialId)
        ad.localExtra = getLocalExtraData()
        // Suspends until the load callback gives its Boolean.
        val loaded = suspendCancellableCoroutine { cont -> ad.loadAd { cont.resume(it) } }
        if (loaded) ad.show(activity)
        return loaded
    }
}
