/*
 * Toolbar content slot that shows the delivery-address header with the step progress view turned
 * off; back presses go to the callback given at construction.
 */
package com.norbeto.presentation.ui.lost_key.change_address

import androidx.compose.runtime.Composable

import com.norbeto.R
import com.norbeto.presentation.components.StepProgressViewToolbar

private class ToolbarContent(private val onBackButton: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StepProgressViewToolbar(
            onBackButton = onBackButton,
            headerText = R.string.delivery_address_label,
            showStepProgressView = false,
        )
    }
}
