/*
 * Keeps the most recently loaded splash ad in a field so that show can draw it later on a given
 * activity and container.
 */
package com.telrimex.lecai03.ad.splash

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.anythink.core.api.ATSplashAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SplashAdManager(private val application: Application) {
    private var splashAd: ATSplashAd? = null

    /**
     * Suspends until the load callback fires and then returns its Boolean; each call replaces the
     * ad kept in the field.
     */
    suspend fun loadAdAsync(placementId: String): Boolean = suspendCancellableCoroutine { cont ->
        splashAd = ATSplashAd(application, placementId).apply { loadAd { cont.resume(it) } }
    }

    fun show(activity: Activity, container: ViewGroup) {
        // Does nothing when no ad was loaded or the ad is not ready.
        splashAd?.takeIf { it.isAdReady }?.show(activity, container)
    }
}
