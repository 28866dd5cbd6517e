/*
 * Shows the lost-key order summary inside a modal bottom sheet, driven by the view model's state
 * flow. OrderSummaryScreen collects that state and sizes the sheet against the screen height. It
 * fills two slots: the sheet content, which shows a progress ring while loading and reacts to each
 * new error, and the main content, which shows any pending dialog and the summary body.
 * SummaryScreen lays out address, key count and total price from nullable inputs, treating a
 * missing count as one key. Dialogs turns the state's dialog type into a dialog whose buttons hide
 * the sheet and call back into the view model.
 */
package com.norbeto.presentation.ui.lost_key.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.data.models.Location
import com.norbeto.presentation.components.CircularProgressBar
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.calculateBikeKeysPrice
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.walsheimTypography
import app.config.DisposableLifecycleEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
@Suppress("LongParameterList")
fun OrderSummaryScreen(
    viewModel: OrderSummaryViewModel,
    onBackButton: () -> Unit,
    onNavigateToConfirmationScreen: () -> Unit,
    onResume: () -> Unit
) {
    DisposableLifecycleEffect(onResume)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes the whole screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // screenHeightDp is read from the configuration, so on an 800dp-tall screen the sheet is
    // bounded to 200dp–600dp.
    val configuration = LocalConfiguration.current
    // The sheet takes between a quarter and three quarters of the screen height
    val orderSummaryModifier = Modifier
        .fillMaxWidth()
        .heightIn(
            min = (configuration.screenHeightDp * 0.25).dp,
            max = (configuration.screenHeightDp * 0.75).dp,
        )
        .wrapContentWidth()
        .wrapContentHeight(unbounded = true)
    ModalBottomSheet(
        modifier = orderSummaryModifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
        sheetContent = { scope: CoroutineScope, modalBottomSheetState: ModalBottomSheetState ->
            LaunchedEffect(state.error) {
                // The effect is keyed on state.error, so it runs once per distinct error value and
                // is cancelled and restarted when that value changes. A repeat of the same error
                // does not run it again.
                orderSummaryErrorEffect(scope, state, modalBottomSheetState)
            }
            if (state.loading) {
                // The progress column is emitted only while loading; otherwise this slot composes
                // nothing.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // What appears inside the ring, and any navigation to the confirmation screen,
                    // is left to OrderSummaryProgressState, which gets the sheet state and the
                    // navigation callback.
                    CircularProgressBar(
                        progress = state.progress,
                        content = {
                            OrderSummaryProgressState.orderSummaryProgressContent(
                                modalBottomSheetState = modalBottomSheetState,
                                onNavigateToConfirmationScreen = onNavigateToConfirmationScreen
                            )
                        }
                    )
                }
            }
        },
    ) { scope: CoroutineScope, modalBottomSheetState: ModalBottomSheetState ->
        Dialogs(
            type = state.dialog,
            scope = scope,
            state = modalBottomSheetState,
            onGenericErrorRetry = viewModel::retryRequest,
            onGenericErrorCancel = viewModel::dismissDialog
        )
        AppTheme {
            // Receives the same coroutine scope and sheet state as Dialogs, so both work on one
            // sheet.
            orderSummaryContent(
                onBackButton = onBackButton,
                viewModel = viewModel,
                state = state,
                scope = scope,
                modalBottomSheetState = modalBottomSheetState
            )
        }
    }
}

@Composable
fun SummaryScreen(location: Location?, keyCount: Int?, keyPrice: Long?, currencySymbol: String?) {
    Spacer(modifier = Modifier.height(20.dp))
    // A null keyCount selects the singular form, the same fallback used for every count on this
    // screen.
    Text(
        text = pluralStringResource(
            R.plurals.order_summary_label_send_key_plural,
            keyCount ?: 1
        ),
        style = walsheimTypography.h4,
    )
    Spacer(modifier = Modifier.height(5.dp))
    Text(
        text = "${location?.toFormattedAddress()}\n\n${
            pluralStringResource(
                R.plurals.order_summary_label_body_plural, keyCount ?: 1
            )
        }",
        style = walsheimTypography.h5,
    )
    Spacer(modifier = Modifier.height(35.dp))
    Text(
        text = stringResource(R.string.order_summary_label_total_cost),
        style = walsheimTypography.h4
    )
    Spacer(modifier = Modifier.height(5.dp))
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With keyCount 3 the extension is called with 3 and the symbol; with keyCount null, 0 or
        // 1 the raw keyPrice is shown. A null keyPrice gives a null price in every case.
        val price = if ((keyCount ?: 1) > 1) {
            keyPrice?.calculateBikeKeysPrice(keyCount ?: 1, currencySymbol.orEmpty())
        } else {
            keyPrice
        }
        Text(
            text = pluralStringResource(R.plurals.key_label_plural, keyCount ?: 1, keyCount ?: 1),
            style = walsheimTypography.h5
        )
        Spacer(modifier = Modifier.width(30.dp))
        Text(
            text = "$currencySymbol $price",
            style = walsheimTypography.h4
        )
    }
}

@Composable
private fun Dialogs(
    type: OrderSummaryDialogType?,
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    onGenericErrorRetry: () -> Unit,
    onGenericErrorCancel: () -> Unit,
) {
    // A null type, or any value not listed, shows no dialog.
    when (type) {
        // Dismissing and pressing the button do the same thing. hide() is launched in the sheet's
        // scope, so onGenericErrorCancel runs at once without waiting for the sheet animation to
        // end.
        OrderSummaryDialogType.LOST_KEY_REQUEST_EXISTS -> CustomDialog.Default(
            {
                scope.launch { state.hide() }
                onGenericErrorCancel()
            },
            stringResource(R.string.order_summary_alert_dialog_title),
            stringResource(R.string.order_summary_error_subtitle_lost_key_request_exists),
            {
                scope.launch { state.hide() }
                onGenericErrorCancel()
            },
            stringResource(R.string.alert_cancel),
            true,
            true,
            true,
            RoundedCornerShape(40.dp),
        )

        // Retry hides the sheet and then asks the view model to resend the request. The separate
        // cancel action passes onGenericErrorCancel straight through, without hiding the sheet,
        // unlike the dismiss lambda above it.
        OrderSummaryDialogType.GENERIC -> CustomDialog.Action(
            {
                scope.launch { state.hide() }
                onGenericErrorCancel()
            },
            stringResource(R.string.cancel_swap_error_title),
            stringResource(R.string.create_key_request_generic_error),
            {
                scope.launch { state.hide() }
                onGenericErrorRetry()
            },
            stringResource(R.string.button_retry),
            onGenericErrorCancel,
            stringResource(R.string.alert_cancel),
            true,
            true,
            true,
            RoundedCornerShape(40.dp),
        )

        else -> {}
    }
}
