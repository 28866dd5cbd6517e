/*
 * Private singleton no-argument callback; invoking it has no effect.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

private object AppointmentTimePickerDialogCallback2 : () -> Unit {
    override operator fun invoke() {
    }
}
