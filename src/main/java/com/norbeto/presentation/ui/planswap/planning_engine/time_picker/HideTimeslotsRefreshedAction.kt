package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import kotlin.jvm.internal.FunctionReferenceImpl

private class HideTimeslotsRefreshedAction(model: AppointmentTimePickerViewModel) : FunctionReferenceImpl(
    0,
    model,
    AppointmentTimePickerViewModel::class.java,
    "onHideTimeslotsRefreshed",
    "onHideTimeslotsRefreshed()V",
    0
), Function0<Unit> {
    /**
     * Calls onHideTimeslotsRefreshed on the bound receiver, which must be an
     * AppointmentTimePickerViewModel or the cast throws.
     */
    override operator fun invoke() {
        (receiver as AppointmentTimePickerViewModel).onHideTimeslotsRefreshed()
    }
}
