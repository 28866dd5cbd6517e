/*
 * Builds the delete-account screen and connects it to its view model. The route reads the model's
 * state flow for the loading flag and the dialog to show, and collects its one-shot events to open
 * the start activity or the phone dialer. The delete button and every dialog button call model
 * methods, so the model alone decides which dialog appears next. The screen content gets only
 * plain values and a callback, while the dialogs get the whole model.
 */
package com.norbeto.presentation.ui.account.delete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norbeto.R
import com.norbeto.common.Events
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.components.icon.CircledIcon
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.Typography
import com.norbeto.presentation.ui.start.StartActivity
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.openCallActivityWithPhoneNumber
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry point for navigation; the default model comes from Hilt, and callers supply only the back
 * handler.
 */
@Composable
fun DeleteAccountRoute(
    model: DeleteAccountViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    // Each new state emission recomposes the route, updating both the dialog and the button's
    // loading spinner.
    val state by model.state.collectAsState()
    val context = LocalContext.current

    // Screen-view logging is handed to the lifecycle effect as a function reference, so the route
    // itself never decides when it fires.
    DisposableLifecycleEffect(model::logScreenView)

    // The Unit key starts the collector once while the route stays in composition, so
    // recompositions caused by state changes do not restart it.
    LaunchedEffect(Unit) {
        // With collectLatest, a new event cancels any handling still running for the previous one.
        // Event types not listed here are ignored, and a dialer event whose user is null does
        // nothing.
        model.events.collectLatest { event ->
            when (event) {
                is Events.ToStartActivity -> StartActivity.startDeleteLogin(context)
                is Events.ToOpenCallActivityWithPhoneNumber -> event.user?.let { openCallActivityWithPhoneNumber(it, context) }
                else -> Unit
            }
        }
    }

    // Dialogs is composed before the scaffold on every recomposition, so it shows whatever dialog
    // the current state names; NONE draws nothing.
    Dialogs(
        type = state.dialog,
        model = model
    )

    // The back action logs the event first and then calls the caller's handler, so the log is
    // recorded before navigation leaves the screen.
    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        title = R.string.account_delete_title,
        showSubTitle = false,
        onNavigateBack = {
            model.logBackEvent()
            onNavigateBackHandler()
        }
    ) {
        // Only the loading flag and a click callback are passed down, which keeps the content free
        // of view-model types.
        DeleteAccountScreen(
            isLoading = state.loading,
            onDeleteButtonClicked = model::onDeleteButtonClicked,
        )
    }
}

/**
 * The content is stateless: it draws from its two parameters and reports clicks without deciding
 * what a click does.
 */
@Composable
fun DeleteAccountScreen(
    isLoading: Boolean,
    onDeleteButtonClicked: () -> Unit,
) {
    // SpaceBetween pins the text group to the top and the button group to the bottom, with any
    // spare height between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // This inner horizontal padding adds to the outer 24dp, so the texts sit 48dp from each
        // edge, while the button group stays at 24dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 94.dp)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon and the first two texts are centered one by one, while the column itself
            // aligns to the start.
            CircledIcon(
                icon = R.drawable.ic_trash,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                backgroundColor = Palette.background
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.account_delete_subtitle),
                textAlign = TextAlign.Center,
                style = Typography.h1,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.account_delete_description),
                textAlign = TextAlign.Center,
                style = Typography.p1,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(49.dp))

            // The warning has no align modifier and uses start alignment, so it lines up with the
            // left edge instead of the center.
            Text(
                text = stringResource(R.string.account_delete_warning),
                textAlign = TextAlign.Start,
                style = Typography.p1
            )
        }

        // The 64dp bottom padding lifts the button away from the screen's lower edge inside the
        // SpaceBetween layout.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 64.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While isLoading is true, the button shows its loading look; clicks are passed
            // straight to the model.
            BottomButton(
                loading = isLoading,
                text = stringResource(R.string.account_delete_button),
                onClick = onDeleteButtonClicked
            )
        }
    }
}

/**
 * Maps each dialog type to a dialog whose buttons and dismissal report back to the model.
 */
@Composable
private fun Dialogs(type: DeleteAccountDialogType, model: DeleteAccountViewModel) {
    // Each branch wires its own dismiss callback, so the model can tell which dialog was closed.
    when (type) {
        DeleteAccountDialogType.GENERIC -> CustomDialog.Action(
            onDismissRequest = model::onGenericErrorDismissRequest,
            title = stringResource(R.string.account_delete_error_title),
            description = stringResource(R.string.account_delete_generic_error_subtitle),
            onClickPositive = model::onGenericErrorRetryClicked,
            positiveText = stringResource(R.string.button_retry),
            onClickNegative = model::onGenericErrorHelpdeskClicked,
            negativeText = stringResource(R.string.button_helpdesk),
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            roundedCornerShape = RoundedCornerShape(40.dp)
        )

        // This is the confirmation step before deletion: the primary button confirms, and the
        // secondary button and an outside dismissal go to two separate model methods.
        DeleteAccountDialogType.ACTION -> CustomDialog.Alert(
            titleTextRes = R.string.account_delete_alert_dialog_title,
            subtitleTextRes = R.string.account_delete_alert_dialog_subtitle,
            primaryButtonTextRes = R.string.account_delete_alert_dialog_button_delete,
            secondaryButtonTextRes = R.string.alert_cancel,
            onPrimaryClicked = model::onActionDialogConfirmClicked,
            onSecondaryClicked = model::onActionDialogDismissClicked,
            onDismissRequest = model::onActionDialogDismissRequest,
        )

        // This error offers only one action, the helpdesk, unlike the generic error, which also
        // offers a retry.
        DeleteAccountDialogType.BIKE_NOT_RETURNED_ERROR -> CustomDialog.Default(
            onDismissRequest = model::onBikeNotReturnedErrorDismissRequest,
            title = stringResource(R.string.account_delete_error_title),
            description = stringResource(R.string.account_delete_error_subtitle_bike_not_returned),
            onClickPositive = model::onBikeNotReturnedErrorHelpdeskClicked,
            positiveText = stringResource(R.string.button_helpdesk),
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            roundedCornerShape = RoundedCornerShape(40.dp)
        )

        // The single button here leads to cancelling the subscription rather than to the helpdesk.
        DeleteAccountDialogType.ACTIVE_SUBSCRIPTION_ERROR -> CustomDialog.Default(
            onDismissRequest = model::onActiveSubscriptionErrorDismissRequest,
            title = stringResource(R.string.account_delete_error_title),
            description = stringResource(R.string.account_delete_error_subtitle_active_subscription),
            onClickPositive = model::onActiveSubscriptionErrorCancelSubscriptionClicked,
            positiveText = stringResource(R.string.account_delete_error_button_active_subscription),
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            roundedCornerShape = RoundedCornerShape(40.dp)
        )

        // With no dialog requested, nothing is composed.
        DeleteAccountDialogType.NONE -> Unit
    }
}
