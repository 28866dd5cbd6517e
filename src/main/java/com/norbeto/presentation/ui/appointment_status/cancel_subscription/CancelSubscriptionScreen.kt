/*
 * Shows the subscription-cancellation screen. CancelSubscriptionScreen collects the view model's
 * view state and dialog state, then shows either a spinner or the loaded details through
 * ScreenContent. Pressing the top button in ScreenContent calls showConfirmationDialog on the view
 * model, and SharedDialogs renders whatever dialogState holds. Navigation events are collected for
 * as long as the screen stays composed: a home-screen event starts MainActivity, and every other
 * event is ignored here.
 */
package com.norbeto.presentation.ui.appointment_status.cancel_subscription

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.common.Events
import com.norbeto.presentation.components.BulletPointWithText
import com.norbeto.presentation.components.CustomTopAppBar
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.main.bottom_nav.bike.PendingDeliveryType
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CancelSubscriptionScreen(
    model: CancelSubscriptionViewModel = hiltViewModel(),
    onBackButton: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // changes made while the screen is in the background appear once it is visible again.
    val viewState by model.state.collectAsStateWithLifecycle()
    val dialogState by model.dialogState.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // Keying on Unit starts this collector once when the screen enters composition and keeps
    // recomposition from restarting it.
    LaunchedEffect(Unit) {
        model.navigationEvents.collectLatest { event ->
            when (event) {
                is Events.ToHomeScreen -> {
                    // Uses the context captured from LocalContext during composition, because the
                    // composition local cannot be read inside the coroutine.
                    MainActivity.start(context)
                }
                else -> {}
            }
        }
    }

    AppTheme {
        // The two unnamed string resources are passed by position, so their order must match the
        // order of SharedDialogs' parameters.
        SharedDialogs(
            dialogState = dialogState,
            model.navigationEvents,
            R.string.cancel_subscription,
            R.string.contract_detail_cancel_alert_message,
            genericErrorDescription = R.string.cancel_swap_error_message
        )
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    title = R.string.cancel_subscription,
                    onBackButton = { onBackButton.invoke() },
                    subTitle = R.string.cancel_sub_screen_title,
                    showTopAppBar = true
                )
            },
        ) {
            // Only the Scaffold body is swapped for a centred 50 dp spinner, so the top bar and
            // its back action stay usable while loading.
            if (viewState.loading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(50.dp)
                    )
                }
            } else {
                // it is the Scaffold's inner padding, which is forwarded to ScreenContent.
                ScreenContent(
                    paddingValues = it,
                    deliveryType = viewState.deliveryType,
                    showModal = { model.showConfirmationDialog() },
                    cancelButtonLoading = viewState.cancelButtonLoading,
                    upfrontPayment = viewState.upfrontPayment
                )
            }
        }
    }
}

@Composable
fun ScreenContent(
    paddingValues: PaddingValues,
    deliveryType: PendingDeliveryType?,
    showModal: () -> Unit,
    cancelButtonLoading: Boolean,
    upfrontPayment: String?
) {
    // A null delivery type falls into the else branch, so the first bullet is formatted with an
    // empty string in place of the delivery text.
    val deliveryTypeText = when (deliveryType) {
        PendingDeliveryType.FIELD -> stringResource(R.string.cancel_sub_screen_field_delivery_type)
        PendingDeliveryType.STORE -> stringResource(R.string.cancel_sub_screen_store_delivery_type)
        else -> ""
    }
    // The list is mutable so the optional payment bullet can be appended, which keeps the order
    // fixed as delivery, second bullet, then payment.
    val bullets = mutableListOf(
        stringResource(R.string.cancel_sub_screen_bullet_one, deliveryTypeText),
        stringResource(R.string.cancel_sub_screen_bullet_two)
    )
    // For example, "10 $" gives three bullets, with the amount placed in the third; null gives
    // only two.
    upfrontPayment?.let { upfrontPayment ->
        bullets.add(stringResource(R.string.cancel_sub_screen_bullet_three, upfrontPayment))
    }
    // Only the Scaffold's bottom inset is read, and padding with a single Dp applies it to all
    // four sides.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(paddingValues.calculateBottomPadding())
    ) {
        // weight(1f) gives this scrolling column all the height the buttons leave free, so long
        // bullet text scrolls while the buttons stay at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.cancel_sub_screen_subtitle),
                style = appTypography.subtitle1
            )
            BulletPointWithText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                Modifier.padding(top = 4.dp, end = 14.dp),
                listOfStrings = bullets
            )
        }
        // cancelButtonLoading is passed both as disabled and as loading for the top button; the
        // bottom button is always disabled and its handler does nothing.
        BottomBarButtons(
            onTopButtonClick = { showModal.invoke() },
            onTopButtonText = R.string.cancel_subscription,
            isTopButtonEnabled = !cancelButtonLoading,
            isTopButtonLoading = cancelButtonLoading,
            isBottomButtonEnabled = false,
            onBottomButtonClick = {},
        )
    }
}

/**
 * The preview passes a null delivery type and a payment value, so it shows an empty delivery text
 * in the first bullet and all three bullets.
 */
@Preview(showSystemUi = true, device = Devices.PIXEL_4)
@Composable
fun ScreenContentPreview() {
    ScreenContent(
        paddingValues = PaddingValues(0.dp),
        deliveryType = null,
        showModal = { },
        cancelButtonLoading = false,
        upfrontPayment = "10 $"
    )
}
