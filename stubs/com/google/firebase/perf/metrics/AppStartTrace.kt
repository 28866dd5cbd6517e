// Stand-in for Firebase Performance's AppStartTrace (com.google.firebase:firebase-perf is not served
// for this build). It measures the time from process start until the first activity is resumed and
// logs it, unless the process was started in the background (no activity created when
// StartFromBackgroundRunnable ran).
package com.google.firebase.perf.metrics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.util.Log

class AppStartTrace private constructor() : Application.ActivityLifecycleCallbacks {

    private var application: Application? = null

    @Volatile
    private var activityCreated = false

    @Volatile
    private var startedFromBackground = false

    @Synchronized
    fun registerActivityLifecycleCallbacks(context: Context) {
        if (application != null) return
        application = (context.applicationContext as? Application)?.also { it.registerActivityLifecycleCallbacks(this) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCreated = true
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(this) {
            application?.unregisterActivityLifecycleCallbacks(this)
            application = null
        }
        if (!startedFromBackground) {
            val millis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
            // The start time is only logged in this stub, while Firebase's AppStartTrace records
            // it as a trace and sends it to Firebase Performance.
            Log.d(TAG, "App start: ${activity.javaClass.simpleName} resumed $millis ms after process start")
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    class StartFromBackgroundRunnable(private val trace: AppStartTrace) : Runnable {
        override fun run() {
            if (!trace.activityCreated) trace.startedFromBackground = true
        }
    }

    companion object {
        private const val TAG = "AppStartTrace"
        private val instance = AppStartTrace()

        @JvmStatic
        fun getInstance(): AppStartTrace = instance
    }
}
