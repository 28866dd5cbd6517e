/*
 * Renders the bad-debt screen from its view model. The screen observes the view model's state to
 * choose between a generic error popup and a full-screen status message with a helpdesk button.
 * The button forwards clicks to the view model. Events from navigateToNativeCallActivity are
 * turned here into opening the call activity with a phone number.
 */
package com.norbeto.presentation.ui.bad_debt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.components.FullScreenMessage
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.components.popup.PopupState
import com.norbeto.utils.openCallActivityWithPhoneNumber

@Composable
fun BadDebtScreen(
    viewModel: BadDebtViewModel,
) {
    val context = LocalContext.current
    // Reading state through the delegate makes this composable recompose whenever the view model's
    // state changes.
    val state by viewModel.state.collectAsState()

    // Each event carries a user value, which is passed with the current context to
    // openCallActivityWithPhoneNumber.
    viewModel.navigateToNativeCallActivity.collect(
        onEvent = { user ->
            openCallActivityWithPhoneNumber(user, context)
        },
    )

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // When the error flag is set, the popup replaces the status message entirely. The popup's
        // visibility callback does nothing, and dismissIn is 5000.
        if (state.showGenericError) {
            PopupMessage(
                message = R.string.full_screen_message_generic_error_subtitle,
                isVisible = true,
                onVisibleChanged = { },
                modifier = Modifier.padding(top = 24.dp),
                dismissIn = 5000,
                state = PopupState.ERROR,
            )
        } else {
            BadDebtStatus(
                onHelpdeskClicked = { viewModel.onHelpdeskClicked() },
            )
        }
    }
}

/**
 * Takes only the click callback, so the title, text, image and button label are fixed resources.
 */
@Composable
private fun BadDebtStatus(
    onHelpdeskClicked: () -> Unit,
) {
    // Only the secondary button is set, and it is wired to the helpdesk callback.
    FullScreenMessage(
        title = R.string.bad_debt_title,
        description = R.string.bad_debt_subtitle,
        imageId = R.drawable.ic_error,
        fillMaxSize = true,
        secondaryButtonText = R.string.button_helpdesk,
        onSecondaryButtonClick = onHelpdeskClicked,
    )
}
