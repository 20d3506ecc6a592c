/*
 * Device info sent to the server; every field defaults to empty, so AppExtraInfo() gives a blank
 * record.
 */
package com.telrimex.lecai03.data.model

import com.google.gson.annotations.SerializedName

data class AppExtraInfo(
    @SerializedName("dev_token")
    val devToken: String = "",
    @SerializedName("ts_alg")
    val tsAlg: String = "",
    @SerializedName("imei")
    val imei: String = ""
)
