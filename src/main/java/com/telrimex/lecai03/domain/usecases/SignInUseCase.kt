/*
 * Signs in with a login code. It posts the code with the media id and device info, then saves the
 * returned token. After that it reloads placements, starts a new order and fetches the full
 * profile.
 */
package com.telrimex.lecai03.domain.usecases

import arrow.core.Either
import arrow.core.left
import com.orhanobut.hawk.Hawk
import com.telrimex.lecai03.data.PosId
import com.telrimex.lecai03.data.api.ApiService
import com.telrimex.lecai03.data.model.UserProfile
import com.telrimex.lecai03.data.model.WxLoginRequest
import com.telrimex.lecai03.data.providers.AppExtraInfoProvider
import com.telrimex.lecai03.domain.base.Failure

class SignInUseCase(
    private val apiService: ApiService,
    private val appExtraInfoProvider: AppExtraInfoProvider,
    private val appStarted: AppStarted,
    private val loadAllPlacementId: LoadAllPlacementId,
    private val getUserProfile: GetUserProfile
) {
    suspend operator fun invoke(code: String): Either<Failure, UserProfile> {
        val request = WxLoginRequest(code, PosId.MEDIA_ID, extraInfo = appExtraInfoProvider.getExtraInfo())
        // A failed login returns a Failure and leaves the saved token unchanged.
        val login = runCatching { apiService.wxLogin(request) }.getOrElse { return Failure(it.message).left() }
        // The token must be saved before the calls that follow, because the interceptor reads it
        // from Hawk for each request.
        Hawk.put(ApiService.KEY_TOKEN, login.token)
        loadAllPlacementId()
        appStarted()
        // The result comes from the profile fetch, so this can be Left even though the login
        // itself succeeded.
        return getUserProfile()
    }
}
