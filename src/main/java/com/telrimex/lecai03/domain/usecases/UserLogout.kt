/*
 * Tells the server to log out, ignoring any failure, and then clears the local token to an empty
 * string.
 */
package com.telrimex.lecai03.domain.usecases

import com.orhanobut.hawk.Hawk
import com.telrimex.lecai03.data.api.ApiService

class UserLogout(private val apiService: ApiService) {
    suspend operator fun invoke() {
        runCatching { apiService.logout() }
        Hawk.put(ApiService.KEY_TOKEN, "")
    }
}
