/*
 * Click callback that receives the chosen timeslot string and passes it unchanged to the view
 * model.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

internal class TimeslotClick(
    private val viewModel: AppointmentTimePickerViewModel
): (String) -> Unit {
    override fun invoke(timeslot: String) {
        viewModel.onTimeslotClicked(timeslot)
    }
}
