/*
 * Gson model that pairs an ad event name with a time value.
 */
package com.telrimex.lecai03.data.model

import com.google.gson.annotations.SerializedName

data class AdEventData(
    @SerializedName("event")
    val event: String,
    @SerializedName("time")
    val time: Long
)
