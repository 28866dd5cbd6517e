/*
 * Renders an order summary for lost bike keys inside a modal bottom sheet host. The main content
 * shows location, key count and price, plus an order button that notifies the view model and opens
 * the sheet. While uiState.loading is true, the sheet shows a circular progress indicator; at 100
 * it waits 1.5 seconds, hides, then calls the confirmation callback. A true error flag hides the
 * sheet. Dialogs picks a dialog from uiState.dialog whose buttons hide or reopen the sheet before
 * calling the view model's cancel or retry handler.
 */
package app.norsalia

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.DisposableLifecycleEffect
import app.dialog.CustomDialog
import app.ui.buttons.BottomBarButtons
import ui.components.CircularProgressBar
import com.norbeto.presentation.ui.lost_key.summary.OrderSummaryDialogType as DialogType
import ui.components.ModalBottomSheet
import ui.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.calculateBikeKeysPrice
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as defaultScreenPadding
import app.ui.theme.AppTheme
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.models.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Composable supporting different combinations of elements for UI states
 *
 *
 * @param onBackButton triggers when the `BACK` button gets fired
 * @param onNavigateToConfirmationScreen triggers when the request has been created successfully
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrderSummaryScreen(
    viewModel: NorsaLiaViewModel = hiltViewModel(),
    onBackButton: () -> Unit,
    onNavigateToConfirmationScreen: () -> Unit
) {

  // Calls the view model's onLifecycleResume each time the lifecycle owner resumes.
  DisposableLifecycleEffect(onResume = viewModel::onLifecycleResume)

  // Each new uiState value recomposes both sheet and screen content; collection pauses while the
  // lifecycle is below STARTED.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  val configuration = LocalConfiguration.current

  // Sheet height is held between a quarter and three quarters of screen height, so on an 800dp
  // screen it ranges from 200dp to 600dp.
  val modalSheetModifier = Modifier
    .fillMaxWidth()
    .heightIn(
      min = (configuration.screenHeightDp * 0.25).dp,
      max = (configuration.screenHeightDp * 0.75).dp
    )
    .wrapContentWidth(unbounded = false)
    .wrapContentHeight(unbounded = true)
    .padding(start = 24.dp, top = 24.dp, end = 24.dp)

  // Both lambdas receive the same sheet state and use their receiver as a coroutine scope, because
  // hide and show suspend.
  ModalBottomSheet(modifier = modalSheetModifier, sheetContent = { sheetState ->
    val coroutines = this

    LaunchedEffect(uiState.error) {
      // Runs again only when error changes; true hides the sheet in a new coroutine, false does
      // nothing.
      if (uiState.error) coroutines.launch {
        sheetState.hide()
      }
    }

    if (uiState.loading) {

      // The progress column appears only while loading is true; otherwise the sheet has no
      // content.
      Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
      ){
        // Both checks below compare progress with exactly 100.0f, so a value that stops short of
        // 100 keeps the title and never navigates.
        CircularProgressBar(uiState.progress) { progress ->

          Spacer(modifier = Modifier.height(30.dp))
          Text(text = stringResource(id = if (progress == 100.0f) R.string.lost_key_bike_confirmation_headline else R.string.lost_key_bike_confirmation_title), style = Typography.expandedTypography.h5)

          // Keyed on progress, so each change restarts the effect. If progress moves off 100, or
          // this leaves composition during the delay, the effect is cancelled and neither hide nor
          // navigation runs.
          LaunchedEffect(progress) {
            if (progress == 100.0f) {
              delay(1500L)
              sheetState.hide()
              // Runs only after hide returns, so the sheet has finished closing before navigation.
              onNavigateToConfirmationScreen()
            }
          }
        }
      }

    }

  }, screenContent = { sheetState ->
    val coroutine = this

    Dialogs(uiState.dialog, coroutine, sheetState, viewModel::onGenericErrorRetryClick, viewModel::onGenericErrorCancelClick)

    AppTheme(false) {
      // Notifies the view model before handing the back action to the caller.
      ScaffoldWithProgressBar(20.dp, false, 4, {
        viewModel.onBackClick()
        onBackButton()
      }, 4, R.string.lost_key_booking_summary_title, true, 20.dp) {
        Column(modifier = Modifier.defaultScreenPadding()) {
          // weight(1f) gives the scrolling summary all height the bottom buttons leave, keeping
          // the order button in view while long content scrolls.
          Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            SummaryScreen(uiState.location, uiState.numberOfKeysSelected, uiState.keyPrice, uiState.currencyCode, uiState.userLocale, uiState.userCountry)
          }
          // onOrderClick runs at once; the sheet then opens in a coroutine, and what it shows
          // depends on the loading state that follows.
          BottomBarButtons(onTopButtonClick = {
            viewModel.onOrderClick()
            coroutine.launch {
              sheetState.show()
            }
          }, topButtonText = R.string.lost_key_booking_summary_order_button)
        }
      }
    }

  })
}

/** Shows dialogs based on DialogType */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Dialogs(
  type: DialogType,
  coroutineScope: CoroutineScope,
  sheetState: ModalBottomSheetState,
  onRetry: () -> Unit,
  onClose: () -> Unit
) {
  // Any type other than GENERIC and LOST_KEY_REQUEST_EXISTS shows no dialog.
  when (type) {
    // The first lambda hides the sheet and then calls onClose. The second lambda reopens the sheet
    // and calls onRetry, beside the try-again label. onClose is also passed alone beside the back
    // label, leaving the sheet as it is.
    DialogType.GENERIC -> CustomDialog.Action(
      {
        coroutineScope.launch {
          sheetState.hide()
        }
        onClose()
      },
      stringResource(id = R.string.common_error_something_went_wrong_title),
      stringResource(id = R.string.common_error_something_went_wrong_description),
      {
        coroutineScope.launch {
          sheetState.show()
        }
        onRetry()
      },
      stringResource(R.string.common_button_try_again),
      onClose,
      stringResource(id = R.string.common_button_back),
      true, true, true,
      RoundedCornerShape(40.dp)
    )
    // Both lambdas hide the sheet and then call onClose, so this dialog only lets the user close
    // it.
    DialogType.LOST_KEY_REQUEST_EXISTS -> CustomDialog.Default(
      {
        coroutineScope.launch {
          sheetState.hide()
        }
        onClose()
      },
      stringResource(id = R.string.lost_key_booking_summary_error_pending_request_title),
      stringResource(id = R.string.lost_key_booking_summary_error_pending_request_description),
      {
        coroutineScope.launch {
          sheetState.hide()
        }
        onClose()
      },
      stringResource(id = R.string.common_button_back),
      true, true, true,
      RoundedCornerShape(40.dp)
    )
    else -> {}
  }
}

/**
 * A null key count counts as 1 throughout, for plural selection and for pricing alike.
 */
@Composable
fun SummaryScreen(location: Location?, numberOfKeysSelected: Int?, keyPrice: Long?, currencyCode: String?, userLocale: String?, userCountry: String?) {

  Spacer(modifier = Modifier.height(20.dp))
  Text(text = pluralStringResource(R.plurals.lost_key_booking_summary_selected_key_amount_header_title, numberOfKeysSelected ?: 1), style = Typography.mediumTypography.h6.copy(fontSize = 16.sp))
  Spacer(modifier = Modifier.height(5.dp))
  // Puts the address and the key-count subtitle in one Text, separated by a blank line.
  Text(text = "${location?.toFormattedAddress()}\n\n${pluralStringResource(R.plurals.lost_key_booking_summary_selected_keys_amount_header_subtitle, numberOfKeysSelected ?: 1)}", style = Typography.mediumTypography.body2)
  Spacer(modifier = Modifier.height(35.dp))
  Text(text = stringResource(id = R.string.lost_key_booking_overview_price_label), style = Typography.mediumTypography.h6.copy(fontSize = 16.sp))
  Spacer(modifier = Modifier.height(5.dp))
  Row {
    // More than one key shows the total from calculateBikeKeysPrice; a single key, or an unknown
    // count (treated as 1), shows the unit price unchanged. A null price stays null in both
    // branches.
    val keyPrice = if ((numberOfKeysSelected ?: 1) > 1)
      // A missing currency code reaches calculateBikeKeysPrice as an empty string.
      keyPrice?.let { calculateBikeKeysPrice(it, numberOfKeysSelected ?: 1, currencyCode ?: "") }
    else
      keyPrice

    // The count selects the plural form and also fills its placeholder, so 3 keys picks the plural
    // form with 3 inserted.
    Text(text = pluralStringResource(R.plurals.lost_key_booking_overview_price_text, numberOfKeysSelected ?: 1, numberOfKeysSelected ?: 1), style = Typography.mediumTypography.body2)
    Spacer(modifier = Modifier.width(30.dp))
    Text(text = CurrencyFormatter.formatCurrency(CurrencyFormatOptions(currencyCode, keyPrice?.let { CurrencyFormatter.toDouble(it) }, userCountry, userLocale)), style = Typography.mediumTypography.h6.copy(fontSize = 16.sp))
  }

}
