/*
 * Shows the cancel-subscription screen for a Hilt-provided view model. It collects the view
 * model's UI state and dialog state, shows a centered spinner while loading, and otherwise shows a
 * scrollable list of what cancelling means, with one button pinned at the bottom. Tapping that
 * button calls onCancelSubscriptionClicked on the view model. SharedDialog gets the dialog state
 * and the same events flow that this screen watches. A Back effect on that flow starts
 * MainActivity, while onBackButton is only wired to the top bar's back arrow.
 */
package app.ui.cancelsubscription

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.SharedDialog
import app.navigation2.ScreenEffect
import app.prilalio.DeliveryType
import app.ui.buttons.BottomBarButtons
import com.norbeto.R
import ui.components.BulletList
import ui.components.CustomTopAppBar
import app.ui.theme.AppTheme
import app.ui.theme.Typography
import com.norbeto.presentation.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CancelSubscriptionScreen(viewModel: CancelSubscriptionViewModel = hiltViewModel(),
                             onBackButton: () -> Unit) {
    // Both flows are read with collectAsStateWithLifecycle, so collection stops while the
    // lifecycle is below STARTED and resumes when it returns.
    val uiState = viewModel.cancelUiState.collectAsStateWithLifecycle()
    val dialogState = viewModel.dialogState.collectAsStateWithLifecycle()

    val ctx: Context = LocalContext.current
    // Because the key is Unit, this collector starts once when the screen enters composition and
    // keeps running until it leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest {
            // Only ScreenEffect.Back is acted on here, and any other effect is ignored by this
            // collector. The context captured during composition is the one passed to
            // MainActivity.start.
            if (it is ScreenEffect.Back) {
                MainActivity.start(ctx)
            }
        }
    }

    AppTheme {
        // The string resource ids set the dialog's title, message, confirm and dismiss labels. The
        // dialog is composed before the Scaffold inside the same theme.
        SharedDialog(
            dialogState = dialogState.value,
            navigationEvents = viewModel.events,
            actionId = R.string.cancel_subscription_button,
            actionArgId = R.string.contract_detail_cancel_alert_message,
            cancelResId = R.string.dismiss_action,
            titleResId = R.string.cancel_subscription_confirmation_title
        )

        Scaffold(
            topBar = {
                CustomTopAppBar(
                    titleId = R.string.cancel_subscription_button,
                    subtitleId = R.string.cancel_subscription_top_bar_subtitle,
                    showTopBar = true,
                    onBackButton = {
                        onBackButton.invoke()
                    }
                )
            },
            content = { padding ->
                val state = uiState.value
                if (state.loading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(50.dp))
                    }
                } else {
                    ScreenContent(
                        paddingValues = padding,
                        deliveryType = state.deliveryType,
                        showModal = viewModel::onCancelSubscriptionClicked,
                        isFieldUsed = state.cancelButtonLoading,
                        upfrontPayment = state.upfrontPayment
                    )
                }
            }
        )
    }

}


@Composable
fun ScreenContent(
    paddingValues: PaddingValues,
    deliveryType: DeliveryType?,
    showModal: () -> Unit,
    isFieldUsed: Boolean,
    upfrontPayment: String?
) {
    // This when is used as a value, so it must cover every DeliveryType constant plus null. Adding
    // a constant stops this from compiling until it is mapped here.
    val deliveryTypeRes = when (deliveryType) {
        DeliveryType.FIELD -> R.string.cancel_subscription_delivery_field
        DeliveryType.STORE -> R.string.cancel_subscription_delivery_store
        null -> null
    }
    // With no delivery type, the first bullet is still built, just without a delivery method in
    // its text.
    val deliveryTypeText = if (deliveryTypeRes != null) stringResource(id = deliveryTypeRes) else ""
    // The first two bullets are always present and always in this order. For example,
    // upfrontPayment "50" adds a third bullet formatted with "50", while null leaves two bullets.
    val list = arrayListOf(
        stringResource(
            id = R.string.cancel_subscription_active_bike_return_description,
            deliveryTypeText
        ),
        stringResource(id = R.string.cancel_subscription_access_removal_description),
    )
    upfrontPayment?.let {
        list.add(stringResource(id = R.string.cancel_subscription_returnable_borrow_item_value_description, it))
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues.calculateBottomPadding())
    ) {
        // weight(1f) gives this column the height left over after BottomBarButtons, so the text
        // scrolls while the button stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        )
        {

            Text(
                stringResource(id = R.string.cancel_subscription_title),
                modifier = Modifier.padding(top = 24.dp),
                style = Typography.mediumTypography.h5
            )
            BulletList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                Modifier.padding(top = 4.dp, end = 14.dp),
                list
            )

        }
        // While isFieldUsed is true, the primary button is disabled and shows its spinner, so the
        // confirmation dialog cannot be opened from here. No secondary button is shown.
        BottomBarButtons(
            onTopButtonClick = { showModal() },
            bottomButtonClick = {},
            topButtonText =  R.string.cancel_subscription_button,
            topButtonEnabled = !isFieldUsed,
            topButtonLoading = isFieldUsed,
        )
    }

}
