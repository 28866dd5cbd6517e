/*
 * Shows an offer overview screen with the original and discounted prices, two bulleted terms and
 * an accept button, all driven by DorsaNoOverviewViewModel. The top-level composable reads the
 * view model's UI state, watches its effect stream to restart MainActivity, and passes state
 * fields to ScreenContent. ScreenContent formats prices with CurrencyFormatter using the user's
 * currency code, country and locale. When the state's error flag is set, GenericErrorDialog shows
 * a retry/cancel dialog through GenericErrorDialogHolder. Every user action goes back to the view
 * model as a method reference.
 */
package dorsano

import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.DateFormats
import app.config.LogDisposable
import app.dialog.GenericErrorDialogHolder
import app.navigation2.HomeEffect
import app.ui.buttons.BottomBarButtons
import app.ui.theme.AppTheme
import app.ui.theme.Typography
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.norbeto.R
import com.norbeto.data.models.AvailableOffer
import com.norbeto.presentation.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import ui.components.CustomTopAppBar

@Composable
fun DorsaNoOverviewScreen(
    viewModel: DorsaNoOverviewViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers a
    // recomposition that reads from uiState.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    LogDisposable(viewModel::onLifecycleResume)
    // A constant null key launches this collector once per entry into composition, so
    // recomposition does not restart it. collectLatest cancels work for an earlier effect if a
    // newer one arrives. Effects other than ToHomeScreenWithSuccessPopUp are ignored.
    LaunchedEffect(null){
        viewModel.effects.collectLatest { event ->
            if (event is HomeEffect.ToHomeScreenWithSuccessPopUp) {
                // Uses the context captured from LocalContext during composition, not one looked
                // up when the effect arrives.
                MainActivity.start(context)
            }
        }
    }
    //Error dialog
    GenericErrorDialog(uiState.error, viewModel::onGenericErrorRetryClick, viewModel::onGenericErrorCancelClick)
    // The error dialog call sits above and outside AppTheme, so only the Scaffold content gets
    // this theme.
    AppTheme {
        // The back button first runs the caller's navigation handler and then calls
        // logScreenOpened on the view model.
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    title = R.string.winter_offer_title_overview,
                    showCloseButton = false,
                    showBackButton = true,
                    onBackButtonPress = {
                        onNavigateBackHandler()
                        viewModel.logScreenOpened()
                    })
            },
            content = {padding ->
                ScreenContent(padding,uiState.availableOffer,uiState.currencyCode,uiState.userLocale,uiState.userCountry,uiState.isLoading,viewModel::onConfirmOffer)
            })
    }
}

/**
 * Holds no state of its own, and every value comes from the caller. A null availableOffer still
 * renders the full layout using fallback text instead of prices.
 */
@Composable
fun ScreenContent(
    padding: PaddingValues = PaddingValues(),
    availableOffer: AvailableOffer?,
    currencyCode: String?,
    userLocale: String?,
    userCountry: String?,
    isLoading: Boolean,
    onConfirmClick: () -> Unit){
    // The inner column takes weight 1f, so it fills the space left after BottomBarButtons and
    // scrolls on its own. This keeps the buttons at the bottom however long the text is.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding),
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(text = stringResource(id = R.string.winter_offer_title_original_price),
                Modifier.padding(top = 16.dp), style = Typography.compactTypography.body1)
            Text(text = if(availableOffer != null){CurrencyFormatter.formatCurrency(CurrencyFormatOptions(
                    currencyCode = currencyCode,
                    amount = availableOffer.originalPrice.toDouble(),
                    country = userCountry,
                    locale = userLocale))}else{" ${stringResource(id = R.string.util_not_available)}"},
                Modifier.padding(top = 8.dp), style = Typography.compactTypography.body2)
            Text(text = stringResource(id = R.string.winter_offer_title_discounted_price),
                Modifier.padding(top = 24.dp), style = Typography.compactTypography.body1)
            Text(text = if(availableOffer != null){CurrencyFormatter.formatCurrency(CurrencyFormatOptions(
                    currencyCode=currencyCode,
                    amount = availableOffer.discountedPrice.toDouble(),
                    country=userCountry,
                    locale = userLocale))}else{" ${stringResource(id = R.string.util_not_available)}"},
                Modifier.padding(top = 8.dp), style = Typography.compactTypography.body2)
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)){
                Text(text = "\u2022",
                    style = Typography.compactTypography.caption.copy(
                        fontFamily = FontFamily(Font(R.font.app_font, FontWeight.Bold))),
                    )
                // With no offer, both dates passed to DateFormats.formatDate are null, and the
                // resulting text depends on how formatDate handles null.
                Text(text = stringResource(id = R.string.winter_offer_description_auto_extension,
                    DateFormats.formatDate(date = availableOffer?.currentDate),
                    DateFormats.formatDate(date = availableOffer?.dueDate)),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .align(Alignment.CenterVertically),
                    style = Typography.compactTypography.body1)
            }
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)){
                Text(text = "\u2022",
                    style = Typography.compactTypography.caption.copy(
                        fontFamily = FontFamily(Font(R.font.app_font, FontWeight.Bold))),
                )
                // With no offer, the month count falls back to 4 and the price argument to an
                // empty string, so the format string still gets both arguments. This line formats
                // originalPrice, not discountedPrice.
                Text(text = stringResource(id = R.string.winter_offer_description_auto_repair,
                    availableOffer?.durationInMonths ?: 4,
                    if(availableOffer != null){CurrencyFormatter.formatCurrency(CurrencyFormatOptions(
                        currencyCode=currencyCode,
                        amount = availableOffer.originalPrice.toDouble(),
                        country=userCountry,
                        locale = userLocale))}else{""}),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .align(Alignment.CenterVertically),
                    style = Typography.compactTypography.body1)
            }
        }
        // The primary button runs onConfirmClick and shows a loading state while isLoading is
        // true.
        BottomBarButtons(
            primaryOnClick = onConfirmClick,
            primaryButtonText = R.string.util_accept_offer,
            primaryIsLoading = isLoading,
            secondaryOnClick = {},
            secondaryButtonText = 0
        )
    }
}

@Composable
fun GenericErrorDialog(showErrorDialog: Boolean, onGenericErrorRetry: () -> Unit, onGenericErrorCancel: () -> Unit) {
    // showDialog is called on every composition in which the flag is true. Back press, an outside
    // tap, the cancel button and dismissal all run onGenericErrorCancel, while the primary button
    // runs onGenericErrorRetry.
    if (showErrorDialog) {
        GenericErrorDialogHolder.actionDialog.showDialog(
            onDismissCallback = { onGenericErrorCancel() },
            title = stringResource(R.string.entitlement_error_generic_title),
            supportingText = stringResource(R.string.error_dialog_generic_description),
            primaryButtonText = stringResource(R.string.util_retry),
            primaryOnClick = { onGenericErrorRetry() },
            secondaryButtonText = stringResource(R.string.dialog_button_cancel),
            secondaryOnClick = onGenericErrorCancel,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            dismissOnOutsideTouch = true,
            containerShape = RoundedCornerShape(40.dp),
        )
    }
}
