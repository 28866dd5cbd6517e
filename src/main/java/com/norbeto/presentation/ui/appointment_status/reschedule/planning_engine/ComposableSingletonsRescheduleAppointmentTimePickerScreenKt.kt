package com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.norbeto.presentation.ui.base.DialogStates

/**
 * Holds a single shared instance of the dialog lambda, so every caller reuses it instead of
 * allocating a new lambda on each recomposition.
 */
object `ComposableSingletons$RescheduleAppointmentTimePickerScreenKt` {

    // Shared composable lambda that renders the additional dialogs of the time picker screen.
    internal val lambda_1: @Composable (DialogStates) -> Unit = composableLambdaInstance(
        1229188326, false,
        @Composable { dialogStates: DialogStates ->
            AdditionalDialogs(dialogStates)
        }
    ) as @Composable (DialogStates) -> Unit

}
