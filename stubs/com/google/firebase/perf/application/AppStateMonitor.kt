// Stand-in for Firebase Performance's AppStateMonitor (com.google.firebase:firebase-perf is not served
// for this build). It watches the app's activities and tells its callbacks when the first one starts
// in this process (the cold start).
package com.google.firebase.perf.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

class AppStateMonitor private constructor() : Application.ActivityLifecycleCallbacks {

    fun interface AppColdStartCallback {
        fun onAppColdStart()
    }

    private var registered = false
    private var coldStartSeen = false
    private val coldStartCallbacks = mutableListOf<AppColdStartCallback>()

    @Synchronized
    fun registerActivityLifecycleCallbacks(context: Context) {
        val application = context.applicationContext as? Application ?: return
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
    }

    @Synchronized
    fun registerForAppColdStart(callback: AppColdStartCallback) {
        coldStartCallbacks += callback
    }

    override fun onActivityStarted(activity: Activity) {
        val callbacks = synchronized(this) {
            if (coldStartSeen) return
            coldStartSeen = true
            coldStartCallbacks.toList()
        }
        callbacks.forEach { it.onAppColdStart() }
    }

    /**
     * These callbacks do nothing in this stub, while Firebase's monitor uses them to track whether
     * the app is in the foreground or the background.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private val instance = AppStateMonitor()

        @JvmStatic
        fun getInstance(): AppStateMonitor = instance
    }
}
