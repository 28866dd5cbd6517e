/*
 * Same forwarding as TryAgainClick: each invocation calls the view model's try-again handler.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

internal class TryAgainClick2(private val viewModel: AppointmentTimePickerViewModel): () -> Unit {
    override fun invoke() {
        viewModel.onTryAgainClicked()
    }
}
