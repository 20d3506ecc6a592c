/*
 * Retrofit definition of the backend's HTTP endpoints as suspend functions whose JSON bodies Gson
 * maps to models; the client built in AppModule adds the saved token header to every request.
 */
package com.telrimex.lecai03.data.api

import com.telrimex.lecai03.data.model.*
import com.telrimex.lecai03.domain.model.*
import retrofit2.http.*

interface ApiService {
    @POST("user/wx_login")
    suspend fun wxLogin(@Body request: WxLoginRequest): UserProfile

    @GET("user/profile")
    suspend fun getUserProfile(): UserProfile

    @GET("user/withdrawal_log")
    suspend fun getWithdrawalLog(): List<WithdrawalLog>

    @POST("user/logout")
    suspend fun logout()

    /** The server's verdict on the device: status 0 is fine. */
    @POST("user/extra_info")
    suspend fun uploadExtraInfo(@Body extraInfo: AppExtraInfo): ScriptCheck

    @GET("app/script_pkgs")
    suspend fun getScriptPkgs(): List<ScriptPkg>

    // Maps placement names to ids, and LoadAllPlacementId stores each pair in Hawk under its own
    // name.
    @GET("app/placements")
    suspend fun getPlacements(): Map<String, String>

    @GET("app/agency")
    suspend fun getAgency(): Agency

    companion object {
        /**
         * Serves as both the request header name and the Hawk key under which the login token is
         * kept.
         */
        const val KEY_TOKEN = "token"
    }
}
