/*
 * Same forwarding as HelpdeskClick: each invocation calls the view model's helpdesk handler.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

internal class HelpdeskClick2(private val viewModel: AppointmentTimePickerViewModel): () -> Unit {
    override fun invoke() {
        viewModel.onHelpdeskClicked()
    }
}
