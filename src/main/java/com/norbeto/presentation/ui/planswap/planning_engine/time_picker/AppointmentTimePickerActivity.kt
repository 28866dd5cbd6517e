/*
 * Hosts the appointment time picker: it reads the reschedule flag from the launching intent,
 * passes it to the view model, renders a Compose screen inside the view binding, and shows or
 * hides a loader from the state's loading flag. Two view-model streams drive navigation, one to
 * the confirm screen and one back to the main activity. Both system back and the screen's back
 * callback notify the view model before finishing.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.norbeto.databinding.ActivityAppointmentTimePickerBinding
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.planswap.planning_engine.confirm.AppointmentConfirmActivity
import com.norbeto.utils.backHandler
import com.norbeto.utils.setLoaderState
import com.norbeto.utils.collect
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppointmentTimePickerActivity : Hilt_AppointmentTimePickerActivity() {
    companion object {
        const val EXTRA_PLANNING_MODE = "extra_planning_mode"

        fun start(
            context: Context,
            isRescheduleAppointment: Boolean = false
        ) {
            val intent = Intent(context, AppointmentTimePickerActivity::class.java)
            // When the caller omits the argument, false is stored, and getIntentExtra also
            // defaults to false, so the picker opens in new-appointment mode.
            intent.putExtra(EXTRA_PLANNING_MODE, isRescheduleAppointment)
            context.startActivity(intent)
        }
    }

    private val viewModel: AppointmentTimePickerViewModel by viewModels()
    private lateinit var binding: ActivityAppointmentTimePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentTimePickerBinding.inflate(layoutInflater)
        // Runs before setupView and observeState, so the view model has its planning mode before
        // the composable and the state collector start.
        getIntentExtra()
        setContentView(binding.root)
        setupView()
        observeState()
        backHandler {
            viewModel.onBackButtonClick()
            finish()
        }

        viewModel.navigateToAppointmentConfirmScreen.collect(this) {
            AppointmentConfirmActivity.start(this@AppointmentTimePickerActivity)
        }
        viewModel.navigateToHomeActivity.collect(this) {
            MainActivity.start(this@AppointmentTimePickerActivity)
            // finishAffinity closes this activity and those below it in the task, so back from the
            // main screen does not return to the planning flow.
            finishAffinity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one right after onCreate.
        viewModel.onActivityResume()
    }

    private fun setupView() {
        binding.myComposable.setContent {
            AppointmentTimePickerScreen(viewModel) {
                viewModel.onBackButtonClick()
                finish()
            }
        }
    }

    private fun observeState() {
        viewModel.state.collect(this) { state ->
            setLoaderState(state.loading, binding.loader.root)
        }
    }

    private fun getIntentExtra() {
        val isRescheduleAppointment = this.intent.getBooleanExtra(EXTRA_PLANNING_MODE, false)
        viewModel.updatePlanningMode(isRescheduleAppointment)
    }
}
