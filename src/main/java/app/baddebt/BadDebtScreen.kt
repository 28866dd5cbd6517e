/*
 * Shows the blocked-account screen for a user in bad debt and passes its one action to the view
 * model. The screen reads uiState. While showGenericError is set, an error popup replaces the
 * status message; otherwise the status message is shown with a helpdesk button. Tapping that
 * button calls onCallSupport. The country the view model later sends through events is used to
 * open the call screen.
 */
package app.baddebt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.norbeto.utils.openCallActivityWithPhoneNumber as openCallActivity
import com.norbeto.R
import popup.PopupMessage
import popup.PopupVariant
import ui.components.FullScreenMessage

@Composable
fun BadDebtScreen(viewModel: BadDebtViewModel) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on each new state, so setting or clearing
    // showGenericError swaps the popup and the status view.
    val state = viewModel.uiState.collectAsState().value

    // Each country code from events opens the support call screen for that country.
    viewModel.events.CollectSingleEvent { country ->
        openCallActivity(country as String?, context)
    }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        if (state.showGenericError) {
            // Closing the popup clears the error, so the status message and call button return.
            PopupMessage(
                iconRes = null,
                visible = true,
                onClose = viewModel::onErrorDismissed,
                modifier = Modifier.padding(top = 24.dp),
                dismissDelay = 5000L,
                variant = PopupVariant.ERROR,
                messageRes = R.string.error_try_again_popup
            )
        } else {
            // The tap does not open the call screen directly. It goes through the view model,
            // which records analytics and fetches the user before anything is sent on events.
            BadDebtStatus {
                viewModel.onCallSupport()
            }
        }
    }
}

@Composable
private fun BadDebtStatus(onClick: () -> Unit) {
    FullScreenMessage(
        titleRes = R.string.bad_debt_blocked_title,
        descriptionRes = R.string.bad_debt_blocked_description,
        iconRes = R.drawable.ic_clock,
        secondaryButtonTextRes = R.string.button_helpdesk,
        onSecondaryClick = onClick
    )
}
