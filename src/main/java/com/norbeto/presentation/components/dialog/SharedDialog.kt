/*
 * Shows one shared dialog chosen by the given DialogStates and, while in composition, listens to a
 * navigation event stream. The collection runs inside a LaunchedEffect keyed on Unit, so it starts
 * once and keeps the flow and context captured on first composition. Only a call event carrying a
 * non-null user has an effect, and it opens the call screen. Confirmation, network failure and
 * generic error states get built-in dialogs, and every other state goes to additionalDialog.
 */
package com.norbeto.presentation.components.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.common.Events
import com.norbeto.presentation.ui.base.DialogStates
import com.norbeto.utils.openCallActivityWithPhoneNumber
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SharedDialogs(
    dialogState: DialogStates,
    navigationEvents: SharedFlow<Events>,
    @StringRes confirmationTitle: Int = 0,
    @StringRes confirmationDescription: Int = 0,
    @StringRes confirmationPositiveText: Int = R.string.action_yes,
    @StringRes confirmationNegativeText: Int = R.string.action_no,
    @StringRes genericErrorDescription: Int = R.string.create_key_request_generic_error,
    @StringRes genericErrorPositiveText: Int = R.string.button_retry,
    additionalDialog: @Composable (DialogStates) -> Unit = {},
) {
    // The context is read during composition because a composition local cannot be read inside the
    // effect's coroutine.
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        // collectLatest cancels an unfinished handler when a newer event arrives, so only the
        // latest event's work completes.
        navigationEvents.collectLatest { event ->
            when (event) {
                is Events.ToOpenCallActivityWithPhoneNumber -> event.user?.let {
                    openCallActivityWithPhoneNumber(it, context)
                }

                else -> {}
            }
        }
    }
    when (dialogState) {
        is DialogStates.Confirmation -> {
            // Zero is never a valid resource id, so with the default title a Confirmation state
            // shows nothing.
            if (confirmationTitle != 0) {
                CustomDialog.Alert(
                    title = confirmationTitle,
                    description = confirmationDescription,
                    buttonSuccess = confirmationPositiveText,
                    buttonCancel = confirmationNegativeText,
                    buttonOnClickListener = dialogState.actions,
                )
            }
        }

        is DialogStates.NetworkRequestFailed -> {
            // All texts here are fixed resources, so the genericError parameters do not change
            // this dialog.
            CustomDialog.Default(
                description = stringResource(id = R.string.create_key_request_generic_error),
                title = stringResource(id = R.string.cancel_swap_error_title),
                positiveText = stringResource(id = R.string.button_retry),
                isNewColors = true,
                isNewContentColors = true,
                isNewBorderColor = true,
                roundedCornerShape = RoundedCornerShape(40.dp),
                actions = dialogState.actions,
            )
        }

        is DialogStates.GenericError -> {
            // The description and positive label come from the caller, and the helpdesk button's
            // behaviour comes from dialogState.actions.
            CustomDialog.Action(
                description = stringResource(id = genericErrorDescription),
                title = stringResource(id = R.string.cancel_swap_error_title),
                negativeText = stringResource(id = R.string.button_helpdesk),
                positiveText = stringResource(id = genericErrorPositiveText),
                isNewColors = true,
                isNewContentColors = true,
                isNewBorderColor = true,
                roundedCornerShape = RoundedCornerShape(40.dp),
                actions = dialogState.actions,
            )
        }

        else -> additionalDialog(dialogState)
    }
}
