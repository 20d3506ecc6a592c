/*
 * Wraps an ATAdInfo and exposes its eCpm and adSourceId as strings.
 */
package com.telrimex.lecai03.domain.model

import com.anythink.core.api.ATAdInfo
import kotlin.math.floor

data class RewardInfo(val adInfo: ATAdInfo, val multiple: Int = 1000) {
    /**
     * Scales and floors to a whole number: ecpm 1.2345 with multiple 1000 gives "1234".
     */
    val eCpm get() = floor(adInfo.ecpm * multiple).toInt().toString()
    val adSourceId: String get() = adInfo.adsourceId
}
