/*
 * Receives the login-code broadcast and runs the sign-in in the background, so App can register it
 * at start.
 */
package com.telrimex.lecai03.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telrimex.lecai03.domain.usecases.SignInUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyReceiver(private val signInUseCase: SignInUseCase) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without a code extra are ignored.
        val code = intent.getStringExtra("code") ?: return
        // goAsync keeps the broadcast open until finish is called, after the sign-in coroutine on
        // the IO dispatcher has returned.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            signInUseCase(code)
            pending.finish()
        }
    }

    companion object {
        const val ACTION = "com.telrimex.lecai03.WX_LOGIN"
    }
}
