package app.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import app.config.callSwapDesk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.navigation2.ScreenEffect
import viewmodel.DialogState

/**
 * Shows the dialog that matches [dialogState] and opens a call when [navigationEvents] asks for it.
 *
 * @param dialogState: State of the dialog to show data accordingly
 * @param navigationEvents: Events collected while this composable is active
 * @param actionId: Id of the action dialog; no action dialog is shown while it is 0
 * @param titleResId: Resource id of the title text for the action dialog
 * @param cancelResId: Resource id of the cancel text for the action dialog
 * @param descriptionResId: Resource id of the description text for the account dialog
 * @param positiveResId: Resource id of the positive button text for the account dialog
 * @param content: Dialog content for any other state
 * **/

@Composable
fun SharedDialog(
    dialogState: DialogState,
    navigationEvents: Flow<ScreenEffect>,
    actionId: Int = 0,
    actionArgId: Int = 0,
    titleResId: Int = R.string.error_dialog_title,
    cancelResId: Int = R.string.cancel,
    descriptionResId: Int = R.string.sample_onboarding_right_direction_description,
    positiveResId: Int = R.string.got_it,
    content: @Composable (DialogState) -> Unit = {},
) {
    // Read here because a composition local can only be read during composition, not inside the
    // effect's coroutine.
    val context = LocalContext.current
    // Keyed on Unit, so collection starts once on entering composition and is not restarted if
    // navigationEvents or context change later.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier event when a newer one arrives. Only
        // call events are acted on, and the others are dropped.
        navigationEvents.collectLatest {
            when (it) {
                is ScreenEffect.ToOpenCallActivityWithPhoneNumber -> callSwapDesk(it.countryCode, context)
                else -> {}
            }
        }
    }

    // Open dialogs based on their type
    when (dialogState) {
        is DialogState.NetworkError -> if (actionId != 0) {
                // Runs only for a nonzero actionId. With 0 the branch yields Unit and draws
                // nothing. The other branches ignore titleResId and cancelResId.
                CustomDialog.Alert(
                    titleId = titleResId,
                    messageId = actionArgId,
                    positiveButtonTextId = actionId,
                    negativeButtonTextId = cancelResId,
                    listener = dialogState.listener
                )
            } else Unit

        is DialogState.Connection -> CustomDialog.Default(
            title = stringResource(id = R.string.sample_steering_overview_contract_description),
            description = stringResource(id = R.string.sample_onboarding_right_direction_description),
            showCloseIcon = true,
            showPositiveButton = true,
            isCancelable = true,
            positiveText = stringResource(id = R.string.got_it),
            cornerShape = RoundedCornerShape(40.dp),
            listener = dialogState.listener
        )

        is DialogState.Generic -> CustomDialog.Action(
            title = stringResource(id = R.string.sample_steering_overview_contract_description),
            description = stringResource(id = descriptionResId),
            positiveText = stringResource(id = positiveResId),
            cancelable = true,
            dismissOnClickOutside = true,
            isDestructive = true,
            negativeText = stringResource(id = R.string.privacy_detail_rights),
            shape = RoundedCornerShape(40.dp),
            listener = dialogState.listener
        )

        else -> content(dialogState)
    }
}
