/*
 * Keeps a weak handle on the most recently resumed activity so other code can obtain a Context
 * through provide(). The lifecycle callbacks are registered once, when the instance is
 * constructed, applying immersionBar to each created activity and logging start, resume and pause.
 */
package com.telrimex.lecai03.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.gyf.immersionbar.ktx.immersionBar
import com.telrimex.lecai03.domain.base.AppContextProvider

import java.lang.ref.WeakReference

class ActivityProvider(private val application: Application) :
    AppContextProvider {
    private var weakActivity: WeakReference<Activity>? = null
    private val TAG = "ActivityProvider"

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity.immersionBar()
            }

            override fun onActivityStarted(activity: Activity) {
                Log.d(TAG, "onActivityStarted: ")
            }

            override fun onActivityResumed(activity: Activity) {
                // Track the most recently resumed activity
                weakActivity?.clear()
                weakActivity = WeakReference(activity)
                Log.d(TAG, "onActivityResumed: ")
            }

            override fun onActivityPaused(activity: Activity) {
                Log.d(TAG, "onActivityPaused: ")
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) = Unit

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Returns null before any activity has resumed or once the last resumed one has been garbage
     * collected; a paused or stopped activity is still returned because nothing clears the field
     * on pause, stop or destroy.
     */
    override fun provide(): Context? {
        return weakActivity?.get()
    }
}
