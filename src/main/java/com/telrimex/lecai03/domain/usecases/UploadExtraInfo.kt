/*
 * Posts the device info and returns the server's ScriptCheck verdict; any error is thrown to the
 * caller.
 */
package com.telrimex.lecai03.domain.usecases

import com.telrimex.lecai03.data.api.ApiService
import com.telrimex.lecai03.data.model.AppExtraInfo

class UploadExtraInfo(private val apiService: ApiService) {
    suspend operator fun invoke(extraInfo: AppExtraInfo) = apiService.uploadExtraInfo(extraInfo)
}
