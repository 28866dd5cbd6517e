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
import app.config.notifyError
import com.norbeto.R
import popup.PopupMessage
import popup.PopupVariant
import ui.components.FullScreenMessage

@Composable
fun BadDebtScreen(viewModel: BadDebtViewModel) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on every uiState emission; value is its current
    // snapshot.
    val state = viewModel.uiState.collectAsState().value

    // Each item from events is passed to notifyError with the current context.
    viewModel.events.collect { error ->
        error.notifyError(context)
    }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The popup replaces the status message while showGenericError is true; a failed user
        // request sets it.
        if (state.showGenericError) {
            // onAction is empty, so the popup triggers nothing when acted on.
            PopupMessage(R.string.error_try_again_popup, top = true, onAction = {}, modifier = Modifier.padding(top = 24.dp), 5000L, PopupVariant.ERROR)
        } else {
            // The trailing lambda becomes the right button's click and starts the support call
            // flow.
            BadDebtStatus {
                viewModel.onCallSupport()
            }
        }
    }
}

@Composable
private fun BadDebtStatus(onClick: () -> Unit) {
    FullScreenMessage(
        titleId = R.string.bad_debt_blocked_title,
        descriptionId = R.string.bad_debt_blocked_description,
        iconId = R.drawable.ic_clock,
        showNeedHelp = true,
        rightButtonText = 2131886255,
        rightButtonClick = onClick
    )
}
