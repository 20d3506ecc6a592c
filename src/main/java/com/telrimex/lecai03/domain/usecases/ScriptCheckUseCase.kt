package com.telrimex.lecai03.domain.usecases

import android.app.Application
import com.telrimex.lecai03.data.api.ApiService
import com.telrimex.lecai03.domain.model.ScriptCheck

/** Status: the id of the first script package installed, 0 for none, -1 when the list can't be had. */
class ScriptCheckUseCase(private val apiService: ApiService, private val application: Application) {
    suspend operator fun invoke(): ScriptCheck {
        val pkgs = runCatching { apiService.getScriptPkgs() }.getOrElse { return ScriptCheck(-1, null) }
        val installed = pkgs.firstOrNull { runCatching { application.packageManager.getPackageInfo(it.pkgName, 0) }.isSuccess }
        return ScriptCheck(installed?.id ?: 0, null)
    }
}
