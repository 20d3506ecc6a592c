// Stand-in for the ad SDK (not served): an ad fills when its placement id is not blank, and shows
// a plain placeholder view.
package com.anythink.core.api

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

class ATAdInfo(val ecpm: Double = 0.0, val adsourceId: String = "")

open class ATSplashAd(context: Context, private val placementId: String) {
    val isAdReady get() = placementId.isNotBlank()

    /** Calls back with true on load, false on no fill. */
    fun loadAd(onResult: (Boolean) -> Unit) = onResult(isAdReady)

    fun show(activity: Activity, container: ViewGroup) = container.addView(placeholder(activity, null))
}

class ATInterstitial(context: Context, placementId: String) : ATSplashAd(context, placementId) {
    var localExtra: Map<String, Any> = emptyMap()

    fun show(activity: Activity) = activity.addContentView(placeholder(activity, localExtra), ViewGroup.LayoutParams(-1, -1))
}

private fun placeholder(activity: Activity, extra: Any?) = TextView(activity).apply {
    text = "AD"
    tag = extra
    setTextColor(Color.WHITE)
    setBackgroundColor(Color.DKGRAY)
}
