/*
 * Launcher screen that reacts only to SplashViewModel's effects. It starts collecting them, then
 * fires LoginCheck, and in response shows a toast, draws the splash ad or finishes.
 */
package com.telrimex.lecai03.presentation.login

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.orhanobut.logger.Logger
import com.telrimex.lecai03.presentation.login.SplashContract.Effect
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The launcher; the login and home screens are no part of this code, so both end the splash. */
class SplashActivity : Activity(), KoinComponent {
    /**
     * Injected lazily from Koin, where the view model is a factory, so each activity instance gets
     * its own and it is not kept across recreation.
     */
    private val viewModel: SplashViewModel by inject()
    /**
     * This activity's own main-thread scope, cancelled in onDestroy so collection stops with the
     * activity.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope.launch {
            viewModel.effect.collect {
                Logger.d("splash effect: $it")
                when (it) {
                    is Effect.ShowToast -> Toast.makeText(this@SplashActivity, it.message, Toast.LENGTH_SHORT).show()
                    // Draws the ad into the activity's content view.
                    Effect.ShowAd -> viewModel.splashAdManager.show(this@SplashActivity, requireViewById(android.R.id.content))
                    Effect.ShowLogin, Effect.ShowHome -> finish()
                }
            }
        }
        // Sent after the collector launch; that launch is dispatched later on the main thread, but
        // effects sent before then wait in the buffered channel.
        viewModel.setEvent(SplashContract.Event.LoginCheck)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
