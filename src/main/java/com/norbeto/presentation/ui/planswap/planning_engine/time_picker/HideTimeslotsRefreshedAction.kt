package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

private class HideTimeslotsRefreshedAction(private val model: AppointmentTimePickerViewModel) : () -> Unit {
    /**
     * Calls onHideTimeslotsRefreshed on the bound view model.
     */
    override operator fun invoke() {
        model.onHideTimeslotsRefreshed()
    }
}
