/*
 * Renders the voucher redemption flow in Compose: entering a code, submitting it, and showing the
 * outcome. RedeemVoucherRoute collects the view model's code, loading, error and success-dialog
 * flows and passes them to the stateless RedeemVoucherScreen. Typing goes back through
 * setVoucherCode, and the redeem button logs a click before calling redeemSelectedSubscription.
 * The view model's resulting state drives three outputs: the field's error flag, an error popup
 * for the Empty state, and SuccessDialog, which closes through dismissSuccessDialog.
 */
package app.redeemvoucher

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.unit.dp
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norbeto.data.repositories.AnalyticsRepository
import app.analytics6.TrackScreenViewEvent
import app.analytics6.defaultRepositoryProvider
import analytics.redeemvoucher.RedeemVoucherAnalyticsEvents
import app.ui.buttons.BottomButton
import app.ui.buttons.CloseIconButton
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as screenPadding
import app.ui.theme.Colors
import app.ui.theme.Typography
import ui.components.ScaffoldWithTopAppBar
import ui.textfield.customOutlineTextField as AppTextField
import popup.PopupMessage
import popup.PopupVariant
import com.norbeto.R.drawable as DrawableR
import com.norbeto.R.string as StringR

/**
 * Connects VoucherViewModel to the UI, which reads state from the view model and reports user
 * actions back to it.
 */
@Composable
internal fun RedeemVoucherRoute(
    viewModel: VoucherViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val voucherCode by viewModel.voucherCode.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val successDialog by viewModel.successDialog.collectAsStateWithLifecycle()
    val usecase: AnalyticsRepository = defaultRepositoryProvider.current
    // Builds the interaction tracker from the AnalyticsRepository supplied by the composition
    // local on the line above.
    val analytics = RedeemVoucherAnalyticsEvents().createInteractionInstance(usecase)
    TrackScreenViewEvent("redeem_voucher_screen")
    // The dialog is composed next to the scaffold rather than inside it, and stays visible for as
    // long as the view model keeps show true.
    if (successDialog.show) {
        SuccessDialog(
            amount = successDialog.amount,
            onDismissRequest = viewModel::dismissSuccessDialog
        )
    }
    // The scaffold supplies the top bar and the back navigation, and hands its content paddings to
    // the screen.
    ScaffoldWithTopAppBar(
        centerTitle = false,
        horizontalPadding = 20.dp,
        verticalPadding = 20.dp,
        title = StringR.redeem_voucher_title,
        onNavigateBack = { onNavigateBackHandler() },
        content = { paddings ->
            RedeemVoucherScreen(
                paddingValues = paddings,
                loading = loading,
                formState = voucherCode,
                state = error,
                formChangeListeners = { viewModel.setVoucherCode(it) },
                onRedeemVoucherClicked = {
                    analytics.trackButtonClickedEvent()
                    viewModel.redeemSelectedSubscription()
                }
            )

            PopupMessage(
                message = StringR.enter_voucher_first,
                show = error == RedeemVoucherUiState.Empty,
                onDismiss = viewModel::clearError,
                duration = 5000L,
                variant = PopupVariant.ERROR
            )
        })
}

/**
 * Stateless form that holds none of its own data, so every value comes in as a parameter and every
 * change goes out through a callback.
 */
@Composable
fun RedeemVoucherScreen(
    paddingValues: PaddingValues,
    loading: Boolean,
    formState: String,
    state: RedeemVoucherUiState?,
    formChangeListeners: (String) -> Unit,
    onRedeemVoucherClicked: () -> Unit
) {
    // The Next IME action on the text field uses this to move focus to the following focusable
    // element.
    val focusManager = LocalFocusManager.current
    // A Box lets the bottom button be laid out separately from the centred Column of illustration,
    // text and field.
    Box(
        modifier = Modifier.screenPadding(paddingValues)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        ) {
            Image(
                painter = painterResource(id = DrawableR.ic_gift),
                contentDescription = null,
            )

            Text(
                text = stringResource(id = StringR.gift_a_month_free),
                modifier = Modifier.padding(top = 32.dp),
                style = Typography.compactTypography.h1
            )

            Text(
                text = stringResource(id = StringR.if_you_have_a_voucher_please_enter_it),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 52.dp, vertical = 8.dp)
                    .wrapContentWidth(),
                style = Typography.compactTypography.body1.copy(textAlign = TextAlign.Center)
            )

            // Only InvalidVoucher marks the field as an error. Empty and null leave it unmarked,
            // because the Route shows a popup for Empty instead.
            val isError = state == RedeemVoucherUiState.InvalidVoucher
            // The supporting text resource is always passed; isError is the value that reflects
            // the current validation state.
            AppTextField(
                modifier = Modifier.padding(top = 32.dp),
                text = formState,
                label = stringResource(id = StringR.enter_voucher_code),
                onValueChange = formChangeListeners,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                isError = isError,
                supportingText = StringR.please_enter_valid_voucher_code
            )
        }

        val buttonText = stringResource(id = StringR.get_one_month_free_subscription)
        // A code made only of whitespace keeps the button disabled. For example, "   " is blank
        // and disables it, while "AB12" enables it.
        val enabled = formState.isNotBlank()
        // The button's loading flag comes straight from the view model's loading state.
        BottomButton(
            modifier = bottomButtonModifier(),
            isLoading = loading,
            onClick = onRedeemVoucherClicked,
            isEnabled = enabled,
            text = buttonText
        )
    }
}

/**
 * Modal confirmation shown after a successful redemption, with amount inserted into the success
 * message.
 */
@Composable
fun SuccessDialog(amount: String?, onDismissRequest: () -> Unit) {
    // Tapping outside the dialog or pressing back calls the same onDismissRequest that the close
    // button uses.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            shape = RoundedCornerShape(3.dp),
            color = Colors.dialogBackground,
            elevation = 0.dp
        ) {
            Column {
                // The close icon calls onDismissRequest, so every way of closing the dialog goes
                // through the same callback.
                CloseIconButton(onDismissRequest, 0.dp, 8.dp, Colors.color10)
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 12.dp, bottom = 36.dp)
                ) {
                    // The Box overlays a check mark on the gift icon to show success.
                    Box {
                        Image(
                            painter = painterResource(id = DrawableR.ic_gift),
                            contentDescription = null,
                            modifier = Modifier.size(65.dp)
                        )
                        // The 24dp check mark is aligned to the top-right corner of the 65dp gift
                        // icon and shifted 8dp further right, so it sticks out past the gift's
                        // edge.
                        Image(
                            painter = painterResource(id = DrawableR.ic_check),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(24.dp)
                                .offset(x = 8.dp)
                        )
                    }

                    Text(
                        text = stringResource(id = StringR.redeem_voucher_success_title),
                        modifier = Modifier.padding(top = 16.dp),
                        style = Typography.compactTypography.h1.copy(color = Colors.color10)
                    )

                    // A null amount is replaced with an empty string, so the formatted message
                    // still renders, just without a value in the placeholder.
                    Text(
                        text = stringResource(
                            id = StringR.redeem_voucher_success_message,
                            amount ?: "",
                        ),
                        modifier = Modifier.padding(top = 8.dp),
                        style = Typography.compactTypography.body1.copy(
                            color = Colors.color10,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}
