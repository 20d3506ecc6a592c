package com.telrimex.lecai03.data

import com.orhanobut.hawk.Hawk

/** Placement ids, saved under the server's keys by LoadAllPlacementId. */
object PosId {
    const val MEDIA_ID = "lecai03"

    val splashId: String get() = Hawk.get("splash", "")
    val interstitialId: String get() = Hawk.get("interstitial", "")
}
