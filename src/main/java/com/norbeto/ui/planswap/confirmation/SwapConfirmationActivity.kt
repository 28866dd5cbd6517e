/*
 * Shows a confirmation layout and records a screen view each time the activity resumes. Its close
 * button opens the start screen and clears the activities behind it.
 */
package com.norbeto.ui.planswap.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.ui.planswap.confirmation.di.DaggerSwapConfirmationComponent
import com.norbeto.presentation.ui.start.StartActivity
import javax.inject.Inject

class SwapConfirmationActivity : BaseActivity() {

    @Inject
    lateinit var swapConfirmationTracker: SwapConfirmationTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so swapConfirmationTracker is already set when the
        // rest of the lifecycle runs.
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirmation)

        findViewById<Button>(R.id.closeButton).setOnClickListener {
            StartActivity.start(this)
            // finishAffinity closes this activity and those below it with the same affinity, so
            // going back from the start screen does not reopen this flow.
            finishAffinity()
        }
    }

    private fun setupDependencyInjection() {
        DaggerSwapConfirmationComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .build()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Because this call sits in onResume, the screen is tracked again each time the user
        // returns to it, not only when it is created.
        swapConfirmationTracker.trackSwapConfirmationScreen()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SwapConfirmationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
