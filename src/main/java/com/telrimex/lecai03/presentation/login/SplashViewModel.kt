/*
 * Runs the splash screen's startup flow when a LoginCheck event arrives. It loads the splash ad
 * and placement config in parallel, then runs the login and device-environment checks. The outcome
 * becomes one effect: a toast, the login screen, the ad or the home screen.
 */
package com.telrimex.lecai03.presentation.login

import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.telrimex.lecai03.ad.splash.SplashAdManager
import com.telrimex.lecai03.data.PosId
import com.telrimex.lecai03.domain.usecases.AppStarted
import com.telrimex.lecai03.domain.usecases.GetUserProfile
import com.telrimex.lecai03.domain.usecases.LoadAllPlacementId
import com.telrimex.lecai03.domain.usecases.ScriptCheckUseCase
import com.telrimex.lecai03.domain.usecases.login_check.LoginCheckFacade
import com.telrimex.lecai03.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplashViewModel(
    val loadAllPlacementId: LoadAllPlacementId,
    private val loginCheck: LoginCheckFacade,
    private val getUserProfile: GetUserProfile,
    val splashAdManager: SplashAdManager,
    private val appStarted: AppStarted,
    private val scriptCheckUseCase: ScriptCheckUseCase
) :
    BaseViewModel<SplashContract.Event, SplashContract.State, SplashContract.Effect>() {

    private val TAG = "SplashViewModel"
    /**
     * Starts true, so isSplashShow reports true before any flow runs. It is cleared when the flow
     * starts and set again only when a logged-in user's ad loads.
     */
    private var isSplashReady = true


    private fun initialSplash() {
        viewModelScope.launch(Dispatchers.IO) {

            Logger.d("页面初始化开始")

            isSplashReady = false

            // Both loads start before the checks so they run alongside them; the ad's Boolean
            // result is read through adJob.await().
            val adJob = async {
                splashAdManager.loadAdAsync(PosId.splashId)
            }

            val getConfigJob = async {
                loadAllPlacementId()
            }

            // 登录检测与设备环境检测
            val loginCheckResult = loginCheck()
            val deviceEnvCheck = scriptCheckUseCase() //设备环境检测


            // Any status other than 0 counts as failure; this check is read before the login
            // result, and the ad is not awaited.
            if (deviceEnvCheck.status != 0) {
                val tips = deviceEnvCheck.message ?: "设备环境异常(code=10004)"
                setEffect { SplashContract.Effect.ShowToast(tips) }
                return@launch // 退出协程，避免后续逻辑执行
            }

            // A Left result means the login check failed; the flow waits for the ad load but sends
            // no navigation effect.
            if (loginCheckResult.isLeft()) {
                // 校验失败，只需要提示用户，不用进行后续操作
                val message = loginCheckResult.leftOrNull()?.errorMsg ?: "设备环境异常(10002)"
                setEffect { SplashContract.Effect.ShowToast(message) }
                // 等待广告加载完成
                adJob.await()
                return@launch // 退出协程，避免后续逻辑执行
            }

            //如果一切的检测都通过。那么就需要检测是否登陆了
            val userProfileResult = getUserProfile()
            // Any non-Right profile result counts as logged out and routes to login without
            // waiting for the ad.
            if (!userProfileResult.isRight()) {
                //说明用户没有登录
                Logger.d("用户未登录")
                setEffect { SplashContract.Effect.ShowLogin }
            } else {
                //说明用户已经登陆了
                appStarted()

                // Suspends until the ad load finishes; true shows the ad, false falls back to
                // home.
                val isAdLoaded = adJob.await()
                if (isAdLoaded) {
                    isSplashReady = true
                    setEffect { SplashContract.Effect.ShowAd }
                } else {
                    setEffect { SplashContract.Effect.ShowHome }
                }
            }
        }
    }

    override fun createInitialState(): SplashContract.State {
        return SplashContract.State()
    }

    override fun handleEvent(event: SplashContract.Event) {
        // Each LoginCheck event launches a fresh startup flow.
        when (event) {
            is SplashContract.Event.LoginCheck -> {
                initialSplash()
            }
        }
    }

    fun isSplashShow(): Boolean {
        return isSplashReady
    }


}
