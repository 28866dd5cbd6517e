/*
 * Shows a subscription's current and discounted monthly price, the period the discount applies and
 * the later switch back, with a single confirm button. DorsaNoOverviewScreen reads the view
 * model's state and hands plain values to ScreenContent, which holds no state of its own and can
 * therefore be previewed with fixed arguments. GenericErrorDialog is composed next to the screen
 * and appears only while the state's error flag is true. Navigation events from the view model are
 * collected in one long-running effect. Only the success event leads anywhere.
 */
package com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.common.NavigationEvents
import com.norbeto.data.models.AvailableOffer
import com.norbeto.presentation.components.CustomTopAppBar
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.main.MainActivity
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.parseDate
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DorsaNoOverviewScreen(
    viewModel: DorsaNoOverViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, which is the library's
    // default, so values emitted while the screen is stopped are picked up on return.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Passes the view model's resume handler as a method reference, so the effect calls into the
    // view model rather than holding logic here.
    DisposableLifecycleEffect(viewModel::onLifecycleResume)
    // A constant key launches this collector once when the screen enters composition and keeps it
    // across recompositions. collectLatest cancels an unfinished handler when a newer event
    // arrives.
    LaunchedEffect(key1 = null) {
        viewModel.navigationEvents.collectLatest { event ->
            when (event) {
                is NavigationEvents.ToHomeScreenWithSuccessPopUp -> {
                    // Restarts MainActivity through startClearTask with the composition's context.
                    // Every other event type falls through to the empty branch.
                    MainActivity.startClearTask(context)
                }
                else -> {}
            }
        }
    }

    // Composed outside AppTheme, so the dialog does not receive the theme values that the Scaffold
    // below gets.
    GenericErrorDialog(
        showError = viewState.error,
        onGenericErrorRetry = viewModel::onGenericErrorRetryClick,
        onGenericErrorCancel = viewModel::onGenericErrorCancelClick,
    )

    AppTheme {
        // The back button calls the host's onNavigateBackHandler first and only then notifies the
        // view model.
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    title = R.string.title_overview,
                    showSubTitle = false,
                    showTopAppBar = true,
                    onBackButton = {
                        onNavigateBackHandler()
                        viewModel.onBackClicked()
                    },
                )
            },
        ) {
            // The Scaffold's inner padding is forwarded so the content is laid out below the top
            // bar.
            ScreenContent(
                paddingValues = it,
                availableOffer = viewState.availableOffer,
                currencySymbol = viewState.currencySymbol,
                buttonLoading = viewState.loading,
                onConfirmClick = viewModel::onConfirmOffer,
            )
        }
    }
}

@Composable
fun ScreenContent(
    paddingValues: PaddingValues = PaddingValues(),
    availableOffer: AvailableOffer?,
    currencySymbol: String?,
    buttonLoading: Boolean,
    onConfirmClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
    ) {
        // weight(1f) gives this column all height left over by the buttons, so only the texts
        // scroll and BottomBarButtons stays at the bottom.
        Column(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())) {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.current_subscription_price),
                style = appTypography.subtitle1,
            )

            // For example, a symbol "€" and an originalPrice of 9.99 give "€9.99 " followed by the
            // per-month label. With a null offer and a null symbol, only a space and the label
            // remain.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "${currencySymbol.orEmpty()}${availableOffer?.originalPrice ?: ""} ${stringResource(id = R.string.per_month_label)}",
                style = appTypography.h5,
            )

            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(id = R.string.new_discounted_price),
                style = appTypography.subtitle1,
            )

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "${currencySymbol.orEmpty()}${availableOffer?.discountedPrice ?: ""} ${stringResource(id = R.string.per_month_label)}",
                style = appTypography.h5,
            )

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)) {
                // The bullet is a separate h4 text in a bold font face, so it is drawn larger than
                // the subtitle text beside it.
                Text(
                    text = "•",
                    style = appTypography.h4.copy(
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.ExtraBold)),
                    ),
                )

                // Centered vertically against the taller bullet. Both dates may be null here and
                // go to parseDate unchanged.
                Text(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .align(Alignment.CenterVertically),
                    text = stringResource(
                        id = R.string.offer_will_be_applied_from,
                        parseDate(date = availableOffer?.currentDate),
                        parseDate(date = availableOffer?.dueDate),
                    ),
                    style = appTypography.subtitle1,
                )
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)) {
                Text(
                    text = "•",
                    style = appTypography.h4.copy(
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.ExtraBold)),
                    ),
                )

                // The month count falls back to 4 when the offer or its durationInMonths is null.
                // The second argument rebuilds the same original-price string used in the first
                // price line.
                Text(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .align(Alignment.CenterVertically),
                    text = stringResource(
                        id = R.string.overview_automatic_switch,
                        availableOffer?.durationInMonths ?: 4,
                        "${currencySymbol.orEmpty()}${availableOffer?.originalPrice ?: ""}",
                    ),
                    style = appTypography.subtitle1,
                )
            }
        }
        // Only the top button is wired: it confirms the offer and shows loading while the state's
        // loading flag is set. The bottom button receives an empty click handler and text id 0.
        BottomBarButtons(
            onTopButtonClick = onConfirmClick,
            onTopButtonText = R.string.contract_detail_cancel_alert_confirm_button,
            isTopButtonLoading = buttonLoading,
            onBottomButtonClick = {},
            onBottomButtonText = 0,
        )
    }
}

@Composable
fun GenericErrorDialog(
    showError: Boolean,
    onGenericErrorRetry: () -> Unit,
    onGenericErrorCancel: () -> Unit,
) {
    // Nothing is composed while showError is false. Dismissing the dialog and pressing the
    // negative button both go to the cancel handler.
    if (showError) {
        CustomDialog.Action(
            title = stringResource(R.string.cancel_swap_error_title),
            description = stringResource(R.string.create_key_request_generic_error),
            positiveText = stringResource(R.string.button_retry),
            negativeText = stringResource(R.string.alert_cancel),
            roundedCornerShape = RoundedCornerShape(40.dp),
            onDismissRequest = { onGenericErrorCancel() },
            onClickPositive = { onGenericErrorRetry() },
            onClickNegative = onGenericErrorCancel,
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
        )
    }
}

@Preview
@Composable
fun PreviewContent() {
    // Renders the layout with no offer and no symbol, so both price lines show only the label and
    // the switch text uses the fallback of 4 months.
    ScreenContent(
        availableOffer = null,
        onConfirmClick = {},
        currencySymbol = null,
        buttonLoading = false,
    )
}
