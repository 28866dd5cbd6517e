/*
 * Renders the account-deletion screen and connects it to DeleteAccountViewModel.
 * DeleteAccountRoute reads the view model's UI state and one-off events, sends button taps and
 * back navigation to the view model, and passes the current dialog type to showDialogs.
 * showDialogs picks one of four dialogs, or none, from that type. DeleteAccountScreen keeps no
 * state of its own: it draws text and a bottom button from a loading flag and a click callback.
 * Support and call effects start other activities with the composition's context, and all other
 * effects are ignored.
 */
package app.account.delete

import com.norbeto.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.openCallActivityWithPhoneNumber as openCallActivity
import app.dialog.ActionDialog
import app.dialog.DefaultDialog
import app.dialog.GenericErrorDialogHolder
import app.navigation2.ScreenEffect
import app.ui.buttons.BottomButton
import app.ui.theme.Colors
import app.ui.theme.bodyLarge
import app.ui.theme.bodyMedium
import app.ui.theme.mediumTypography
import com.norbeto.presentation.ui.account.delete.DeleteAccountDialogType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norbeto.presentation.ui.start.StartActivity
import kotlinx.coroutines.flow.collectLatest
import ui.components.scaffoldWithTopAppBar

@Composable
internal fun DeleteAccountRoute(
    viewModel: DeleteAccountViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // collectAsState recomposes this route on each new state, so uiState.dialog and
    // uiState.isLoading below always reflect the latest emission.
    val uiState by viewModel.uiState.collectAsState()
    // Read here during composition because the event collector below needs a Context to start
    // activities.
    val context = LocalContext.current

    DisposableLifecycleEffect(
        onCreate = viewModel::logScreenView
    )

    // Keyed on Unit, so the collector starts once when the route enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, so events are not collected
    // twice.
    LaunchedEffect(Unit) {
        // collectLatest cancels an unfinished handler when a newer event arrives.
        viewModel.events.collectLatest { effects ->
            when (effects) {
                is ScreenEffect.Support -> StartActivity.launchSupport(context)

                is ScreenEffect.ToOpenCallActivityWithPhoneNumber -> {
                    // openCallActivity is an import alias for openCallActivityWithPhoneNumber. It
                    // receives the effect's countryCode and the context.
                    openCallActivity(effects.countryCode, context)
                }

                else -> {
                    // ignore
                }
            }
        }
    }

    // Called on every recomposition, so which dialog appears follows uiState.dialog. The view
    // model controls dialogs only by changing that value.
    showDialogs(
        dialog = uiState.dialog,
        viewModel = viewModel
    )

    // The back handler calls viewModel.onPopUpOpened before the caller's onNavigateBackHandler, so
    // the view model is told first. The top bar shows no action icon, and the body does not
    // scroll.
    scaffoldWithTopAppBar(
        scrollable = false,
        titleResourceId = R.string.delete_account_title,
        horizontalPadding = 20.dp,
        verticalPadding = 20.dp,
        showActionIcon = false,
        onNavigateBackHandler = {
            viewModel.onPopUpOpened()
            onNavigateBackHandler()
        },
        content = {
            DeleteAccountScreen(
                loading = uiState.isLoading,
                onDeleteButtonClicked = viewModel::onDeleteButtonClicked
            )
        }
    )
}

/**
 * Holds no state: the loading flag and click callback come from the caller, so previews or other
 * hosts can drive it directly.
 */
@Composable
fun DeleteAccountScreen(
    loading: Boolean,
    onDeleteButtonClicked: () -> Unit
) {
    // SpaceBetween puts the text block at the top and the button group at the bottom of the full
    // available height.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // This padding adds to the outer 24dp. The text ends up 48dp in from the outer column's
        // edges, while the button column below is inset only 24dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 94.dp)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CircledIcon(
                icon = R.drawable.info,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                iconTint = Colors.color04
            )
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.delete_account_description),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = mediumTypography.bodyLarge,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.delete_account_confirmation),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = mediumTypography.bodyMedium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(49.dp))

            // This text has no align modifier and uses TextAlign.Start. It follows the column's
            // Alignment.Start, unlike the centered texts above.
            Text(
                text = stringResource(R.string.delete_account_note_cancel_membership),
                style = mediumTypography.bodyMedium,
                textAlign = TextAlign.Start
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 64.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The loading flag is passed straight through, and BottomButton decides how it looks
            // while loading.
            BottomButton(
                loading = loading,
                buttonText = stringResource(R.string.delete_account_deregister),
                onActionClicked = onDeleteButtonClicked
            )
        }
    }
}

@Composable
private fun showDialogs(
    dialog: DeleteAccountDialogType,
    viewModel: DeleteAccountViewModel
) {

    // Each branch shows one dialog for one DeleteAccountDialogType value. Every callback goes to a
    // separate view model method, so the view model can tell which action or dismissal happened.
    when (dialog) {
        DeleteAccountDialogType.GENERIC -> {
            // The generic error offers two actions, retry and help desk. It can also be dismissed
            // by back press or an outside tap.
            GenericErrorDialogHolder.actionDialog.showDialog(
                onDismissClicked = viewModel::onGenericErrorDismissRequest,
                title = stringResource(R.string.generic_error),
                message = stringResource(R.string.delete_account_error_message),
                buttonTextPositive = stringResource(R.string.retry),
                onButtonClickedPositive = viewModel::onGenericErrorRetryClicked,
                buttonTextOutline = stringResource(R.string.go_to_help_desk),
                onButtonClickedOutline = viewModel::onGenericErrorHelpdeskClicked,
                showAll = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                roundedShape = RoundedCornerShape(40.dp)
            )
        }

        DeleteAccountDialogType.ACTION -> {
            // Unlike the other branches, this dialog comes from a getInstance singleton and takes
            // string resource IDs, not resolved strings. Its three callbacks separate confirm, the
            // dismiss-button click, and any other dismissal.
            ActionDialog.getInstance().show(
                titleRes = R.string.delete_account_cancel_subscription,
                messageRes = R.string.delete_account_take_to_cancel_it,
                dismissButtonTextRes = R.string.delete_account_stop_delete_account,
                primaryButtonTextRes = R.string.delete_account_cancel_subscription_title,
                dismissListener = viewModel::onActionDialogDismissRequest,
                onPrimaryClickListener = viewModel::onActionDialogConfirmClicked,
                onSecondaryClickListener = viewModel::onActionDialogDismissClicked
            )
        }

        DeleteAccountDialogType.BIKE_NOT_RETURNED_ERROR -> {
            // Has a single button leading to the help desk, and dismissal goes to its own view
            // model method.
            DefaultDialog(
                onDismissClicked = viewModel::onBikeNotReturnedErrorDismissRequest,
                title = stringResource(R.string.generic_error),
                message = stringResource(R.string.delete_account_return_bike),
                buttonTextPositive = stringResource(R.string.go_to_help_desk),
                onButtonClickedPositive = viewModel::onBikeNotReturnedErrorHelpdeskClicked,
                showAll = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                roundedShape = RoundedCornerShape(40.dp)
            )
        }

        DeleteAccountDialogType.ACTIVE_SUBSCRIPTION_ERROR -> {
            // Has a single button that leads to the subscription-cancel action handled by the view
            // model.
            DefaultDialog(
                onDismissClicked = viewModel::onActiveSubscriptionErrorDismissRequest,
                title = stringResource(R.string.generic_error),
                message = stringResource(R.string.delete_account_cancel_subscription_prefix),
                buttonTextPositive = stringResource(R.string.delete_account_go_to_cancel),
                onButtonClickedPositive = viewModel::onActiveSubscriptionErrorCancelSubscriptionClicked,
                showAll = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                roundedShape = RoundedCornerShape(40.dp)
            )
        }

        // Draws nothing, so the screen shows no dialog while the state holds NONE.
        DeleteAccountDialogType.NONE -> {
            // Do nothing
        }
    }
}
