/*
 * Opens a group-join deep link by appending the agency key fetched from the server to the fixed
 * QQ_URL prefix.
 */
package com.telrimex.lecai03.domain.usecases

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.telrimex.lecai03.data.api.ApiService
import com.telrimex.lecai03.domain.base.AppContextProvider

class JoinQQGroup(
    private val apiService: ApiService,
    private val appContextProvider: AppContextProvider,
    private val application: Application
) {
    /**
     * Returns true only if both the key fetch and startActivity succeed. A network error or an
     * unresolvable link becomes false. When no current context exists it starts from the
     * Application, which needs FLAG_ACTIVITY_NEW_TASK because it is not an activity.
     */
    suspend operator fun invoke() = runCatching {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(QQ_URL + apiService.getAgency().key))
        (appContextProvider.provide() ?: application.also { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
            .startActivity(intent)
    }.isSuccess

    companion object {
        const val QQ_URL = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
    }
}
