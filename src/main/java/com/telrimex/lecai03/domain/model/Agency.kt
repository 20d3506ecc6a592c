/*
 * Holds a Gson-mapped pair, with the JSON field qqkey read into key.
 */
package com.telrimex.lecai03.domain.model

import com.google.gson.annotations.SerializedName

data class Agency(
    @SerializedName("qq")
    val qq: String,
    @SerializedName("qqkey")
    val key: String
)
