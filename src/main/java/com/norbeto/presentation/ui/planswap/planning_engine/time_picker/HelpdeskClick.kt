/*
 * Adapts the view model's helpdesk handler into a no-argument click callback.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

internal class HelpdeskClick(private val viewModel: AppointmentTimePickerViewModel): () -> Unit {
    override fun invoke() {
        viewModel.onHelpdeskClicked()
    }
}
