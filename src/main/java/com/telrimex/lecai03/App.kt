/*
 * Sets up the process once at start: Hawk storage comes first, then Koin with this App as the
 * Application single, then the login receiver is registered.
 */
package com.telrimex.lecai03

import android.app.Application
import android.content.IntentFilter
import com.orhanobut.hawk.Hawk
import com.telrimex.lecai03.di.appModule
import com.telrimex.lecai03.domain.base.AppContextProvider
import com.telrimex.lecai03.receiver.MyReceiver
import org.koin.core.context.startKoin
import org.koin.dsl.module

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        val koin = startKoin { modules(module { single<Application> { this@App } }, appModule) }.koin
        // Resolves the AppContextProvider single now, not on first use, so it exists before any
        // activity starts.
        koin.get<AppContextProvider>()
        // RECEIVER_NOT_EXPORTED limits the login receiver to broadcasts sent from inside this app.
        registerReceiver(koin.get<MyReceiver>(), IntentFilter(MyReceiver.ACTION), RECEIVER_NOT_EXPORTED)
    }
}
