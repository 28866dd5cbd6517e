/*
 * Renders the time picker screen's top app bar through CustomTopAppBar, with the time picker
 * title, the bar shown, no subtitle, and back presses forwarded to the supplied callback.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import androidx.compose.runtime.Composable
import com.norbeto.R
import com.norbeto.presentation.components.CustomTopAppBar

internal class AppointmentTimePickerTopBar(private val onBackButton: () -> Unit) {

    @Composable
    internal operator fun invoke() {

        CustomTopAppBar(
            title = R.string.appointment_time_picker_title,
            showSubTitle = false,
            showTopAppBar = true,
            onBackButton = onBackButton
        )
    }
}
