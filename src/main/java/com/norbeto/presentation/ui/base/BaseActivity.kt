/*
 * Gives every subclass a Lokalise-wrapped context, custom transitions on starting and finishing
 * activities, and start/stop reports to New Relic's ApplicationStateMonitor. Implementing
 * TraceFieldInterface lets the New Relic agent hand a Trace to _nr_setTrace, which stores it in
 * the trace field.
 */
package com.norbeto.presentation.ui.base

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.lokalise.sdk.LokaliseContextWrapper
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace
import com.norbeto.R

abstract class BaseActivity : AppCompatActivity(), TraceFieldInterface {

    private val customAnimation by lazy {
        ActivityOptionsCompat.makeCustomAnimation(
            this,
            R.anim.activity_enter,
            R.anim.activity_exit
        )
    }

    override fun attachBaseContext(context: Context) {
        // Wrapping here means that for the activity's whole life, resources are looked up through
        // the Lokalise wrapper.
        super.attachBaseContext(LokaliseContextWrapper.wrap(context))
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // The transition is set after the start call so that it applies to the activity just
        // started.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so that this activity leaves with the down animation.
        overridePendingTransition(
            R.anim.activity_no_animation,
            R.anim.activity_down_animation
        )
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun _nr_setTrace(trace: Trace?) {
        try {
            this.trace = trace
        } catch (e: Exception) {
        }
    }

    var trace: Trace? = null
}
