/*
 * Shows a full-screen error with a fixed icon, title, description and retry label, and sends the
 * retry tap to the view model's onErrorRetry.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.norbeto.R
import com.norbeto.presentation.components.error.ErrorFullScreen

internal class ErrorContent(
    private val viewModel: CancelSubscriptionStartViewModel,
) {

    /**
     * The operator invoke lets callers use an instance like a composable function, as
     * errorContent(padding).
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        ErrorFullScreen(
            iconResId = R.drawable.ic_error_not_smooth,
            errorTitleResId = R.string.home_error_not_so_smooth,
            errorDescriptionResId = R.string.home_error_description,
            actionButtonResId = R.string.home_error_retry,
            onActionButtonClick = viewModel::onErrorRetry
        )
    }
}
