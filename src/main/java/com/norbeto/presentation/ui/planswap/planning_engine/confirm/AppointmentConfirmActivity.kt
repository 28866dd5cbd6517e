/*
 * Hosts a Compose confirmation screen inside a view-binding layout and turns view-model streams
 * into navigation. onCreate inflates the binding, sets the screen, then mirrors the state's
 * loading flag onto a loader and reacts to two navigation streams.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.norbeto.databinding.ActivityAppointmentConfirmBinding
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.utils.collect
import com.norbeto.utils.setLoaderState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppointmentConfirmActivity : Hilt_AppointmentConfirmActivity() {

    private lateinit var binding: ActivityAppointmentConfirmBinding

    private val viewModel: AppointmentConfirmViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned before setupView and observeState, which both read it.
        binding = ActivityAppointmentConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
        observeState()

        viewModel.navigateToHomeActivity.collect(this) {
            MainActivity.start(this)
            // Closes this activity and those below it in the task, so back from MainActivity
            // cannot return here.
            finishAffinity()
        }

        viewModel.navigateBackToTimeSlotsActivity.collect(this) {
            // Goes through the dispatcher, so registered back callbacks run before the default
            // finish.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupView() {
        binding.confirmScreen.setContent {
            AppointmentConfirmScreen(
                viewModel = viewModel,
            ) {
                // Logs the back event, then closes only this activity.
                viewModel.logBackEvent()
                finish()
            }
        }
    }

    private fun observeState() {
        viewModel.state.collect(this) { state ->
            setLoaderState(state.loading, binding.loader.root)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, not only on creation.
        viewModel.logScreenView()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, AppointmentConfirmActivity::class.java)
            )
        }
    }
}
