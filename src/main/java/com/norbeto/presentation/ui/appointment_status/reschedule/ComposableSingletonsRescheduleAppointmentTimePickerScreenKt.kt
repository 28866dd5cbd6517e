/*
 * Holds one composable lambda that renders AdditionalDialogs for the DialogStates value passed in.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule

import androidx.compose.runtime.Composable
import com.norbeto.presentation.ui.base.DialogStates

internal val lambda1: @Composable (DialogStates) -> Unit = {
    AdditionalDialogs(it)
}
