/*
 * Assembles device extra info from a record kept in Hawk under one key, overwriting its token,
 * algorithm name and IMEI with live values on each read.
 */
package com.telrimex.lecai03.data.providers

import android.app.Application

import com.orhanobut.hawk.Hawk
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils
import com.telrimex.lecai03.data.model.AppExtraInfo
import com.telrimex.lecai03.utils.SystemUtil

class AppExtraInfoProvider(private val appContext: Application) {

    fun getExtraInfo(): AppExtraInfo {
        val appExtraInfo = Hawk.get(KEY_APP_EXTRA_INFO, AppExtraInfo())
        val imei = SystemUtil.getImei(appContext.applicationContext)
        // The devToken stored by saveDevToken is replaced here by the security manager's token, so
        // only the other stored fields come through.
        return appExtraInfo.copy(devToken = getDevToken(), tsAlg = "md5", imei = imei)
    }

    fun saveDevToken(devToken: String) {
        val appExtraInfo = Hawk.get(KEY_APP_EXTRA_INFO, AppExtraInfo())
        Hawk.put(KEY_APP_EXTRA_INFO, appExtraInfo.copy(devToken = devToken))
    }

    private fun getDevToken(): String {
        val mgr = MSManagerUtils.get("YOUR_MSSDK_APP_ID")
        return mgr.token
    }

    companion object {
        private const val KEY_APP_EXTRA_INFO = "app_extra_info"
    }
}
