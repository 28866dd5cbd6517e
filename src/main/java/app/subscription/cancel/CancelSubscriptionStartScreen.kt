/*
 * Builds the first screen of cancelling a subscription. It picks one of three full-screen bodies
 * from view-model state: no stores in the area, a flexible plan, or a fixed plan. A modal sheet is
 * layered over the body and can hold a churn offer with its prices. The screen keeps no state of
 * its own. It reads one lifecycle-aware UI state from the view model and sends every button,
 * dismiss and back action to a view-model method. Error messages from the view model are shown as
 * they arrive.
 */
package app.subscription.cancel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.buttons.BottomBarButtons
import app.ui.text.MultiStyleText
import app.ui.theme.Colors
import app.ui.theme.secondaryTypography
import app.ui.theme.typography
import app.ui.theme.title
import app.ui.theme.body
import app.ui.theme.paragraph
import com.norbeto.data.models.AvailableOffer
import layout.scaffoldPadding
import scaffold.ModalSheetLayout
import ui.components.ScaffoldWithProgressBar
import ui.components.ScaffoldWithTopAppBar
import app.config.CurrencyFormatOptions
import app.config.LifecycleEffect
import util.formatCurrency
import util.formatDate
import util.showError

/**
 * A Hilt-provided view model is the default, so callers normally pass only the back handler.
 */
@Composable
public fun CancelSubscriptionStartScreen(
  viewModel: CancelSubscriptionViewModel = hiltViewModel(),
  onNavigateBackHandler: () -> Unit,
) {
  LifecycleEffect(viewModel::onLifecycleResume)
  // The State object is kept as it is, not unwrapped here, so the sheet and body lambdas each read
  // it and recompose on their own; collection runs only while the lifecycle is at least STARTED.
  val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()
  // Read once in composable scope because LocalContext cannot be read inside the error callback.
  val context = LocalContext.current
  // Tells the view model first and then runs the caller's navigation, so the view model sees the
  // back event before the screen leaves.
  val onNavigateBack = {
    viewModel.onNavigateBack()
    onNavigateBackHandler()
  }
  // Each emitted error message goes to showError together with the context captured above.
  viewModel.errorMessages.CollectAsEvents { showError(it, context) }
  BoxWithConstraints {
    // constraints.maxHeight is in pixels, so this is a pixel float. For example, 2000 px gives
    // 1800 px, which at density 2.5 is converted below to a 720 dp cap on the offer content.
    val sheetMaxHeight = constraints.maxHeight * 0.9f
    // Dismissing the sheet and pressing the offer's secondary button both call
    // onDismissChurnOffer, so both paths reach the view model the same way.
    ModalSheetLayout(
      modifier = Modifier.padding(start = 20.dp, end = 20.dp),
      isDismissible = true,
      showDragHandle = true,
      onDismiss = { viewModel.onDismissChurnOffer() },
      sheetContent = {
        val uiState = state.getState()
        if (uiState.isCancellable()) {
          // Rendered only when an offer is available, eligibility is exactly true and acceptance
          // is exactly false. A null eligibility or acceptance flag leaves the sheet content
          // empty.
          ChurnOfferContent(
            modifier = Modifier.heightIn(max = with(LocalDensity.current) { sheetMaxHeight.toDp() }),
            offer = uiState.availableOffer,
            currencyCode = uiState.currencyCode,
            languageCode = uiState.languageCode,
            countryCode = uiState.countryCode,
            onGetOfferButton = viewModel::onGetOffer,
            onNoThanksButton = viewModel::onDismissChurnOffer,
          )
        }
      },
      content = {
        val uiState = state.getState()
        when {
          // Branch order matters: missing stores wins even for a flexible plan, and the fixed-plan
          // body is the fallback when neither flag is set.
          uiState.hasNoStoresInArea -> NoStoresAvailableInAreaContent(
            onBackButton = onNavigateBack,
            onCallHelpdesk = viewModel::onCallHelpdesk,
          )
          uiState.isFlexSubscription -> FlexSubscriptionContent(
            endDate = uiState.endDate,
            hasAcceptedOffer = uiState.hasAcceptedOffer,
            offer = uiState.availableOffer,
            onBackButton = onNavigateBack,
            onPlanDropOffAppointment = viewModel::onPlanDropOffAppointment,
          )
          else -> FixedSubscriptionContent(
            endDate = uiState.endDate,
            isMinimumTermCompleted = uiState.isMinimumTermCompleted,
            hasAcceptedOffer = uiState.hasAcceptedOffer,
            minimumTermMonths = uiState.minimumTermMonths,
            offer = uiState.availableOffer,
            onBackButton = onNavigateBack,
            onPlanDropOffAppointment = viewModel::onPlanDropOffAppointment,
          )
        }
      },
    )
  }
}

/**
 * Stacks the offer text and a price card above a pair of buttons; a null offer still lays out,
 * with empty price texts.
 */
@Composable
public fun ChurnOfferContent(
  modifier: Modifier = Modifier,
  offer: AvailableOffer?,
  currencyCode: String?,
  languageCode: String?,
  countryCode: String?,
  onGetOfferButton: () -> Unit,
  onNoThanksButton: () -> Unit,
) {
  Column(modifier) {
    // The weighted column gets only the height left after the buttons are measured, so the buttons
    // stay visible within the height cap set by the caller.
    Column(Modifier.fillMaxWidth().weight(1f)) {
      Text(stringResource(2131887123), Modifier.padding(top = 24.dp), style = typography.title)
      Text(stringResource(2131887324), Modifier.padding(top = 16.dp), style = typography.body)
      // The percentage argument is the discount followed by "%". The duration falls back to 4 when
      // the offer or its month count is null.
      Text(
        stringResource(2131886369, "${offer?.discountPercentage}%", offer?.durationInMonths ?: 4),
        Modifier.padding(top = 16.dp),
        style = typography.body,
      )
      Card(
        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
        shape = RoundedCornerShape(3.dp),
        backgroundColor = Colors.cardBackground,
        border = BorderStroke(1.dp, Colors.border),
      ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
          Text(
            stringResource(2131886934),
            style = typography.body.copy(fontWeight = FontWeight.SemiBold, lineHeight = 19.sp),
          )
          Row(Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The price is converted to Double for CurrencyFormatOptions and formatted with the
            // given currency, language and country codes.
            val originalPrice = if (offer != null) {
              formatCurrency(
                CurrencyFormatOptions(currencyCode, offer.originalPrice.toDouble(), languageCode, countryCode)
              )
            } else {
              ""
            }
            Text(
              originalPrice,
              style = typography.caption.copy(textDecoration = TextDecoration.LineThrough),
            )
            // The formatted discounted price is joined by a single space to a suffix string
            // resource.
            val discountedPrice = if (offer != null) {
              formatCurrency(
                CurrencyFormatOptions(currencyCode, offer.discountedPrice.toDouble(), languageCode, countryCode)
              ) + " " + stringResource(2131886960)
            } else {
              ""
            }
            Text(
              discountedPrice,
              Modifier.padding(start = 12.dp),
              style = typography.body.copy(fontWeight = FontWeight.SemiBold),
            )
          }
          // A bullet glyph and a duration line; here the fallback duration is the string "4", not
          // the number used above.
          Row(
            Modifier.fillMaxWidth().padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Text("\u2022", style = typography.caption)
            Text(
              stringResource(2131886536, offer?.durationInMonths ?: "4"),
              Modifier.padding(start = 8.dp),
              style = typography.caption,
            )
          }
        }
      }
    }
    // The primary button accepts the offer. The secondary button calls onNoThanksButton, which the
    // screen wires to the same dismiss handler as the sheet.
    BottomBarButtons(
      onPrimaryButtonClick = onGetOfferButton,
      primaryButtonText = 2131886150,
      showSecondaryButton = true,
      onSecondaryButtonClick = onNoThanksButton,
      secondaryButtonText = 2131886156,
    )
  }
}

/**
 * Shows three icon rows and a single action for a fixed-term plan. The first row chooses between
 * accepted offer, completed minimum term and running minimum term. The other two rows show one
 * date, and which date depends on whether the offer was accepted.
 */
@Composable
public fun FixedSubscriptionContent(
  endDate: String?,
  isMinimumTermCompleted: Boolean?,
  hasAcceptedOffer: Boolean?,
  minimumTermMonths: Int?,
  offer: AvailableOffer?,
  onBackButton: () -> Unit,
  onPlanDropOffAppointment: () -> Unit,
) {
  // A null acceptance flag counts as not accepted. The result is shared by the second and third
  // rows.
  val formattedDate = if (hasAcceptedOffer == true) {
    formatDate(date = offer?.dueDate)
  } else {
    // endDate is parsed with this explicit pattern, with no zone or fraction, while the offer due
    // date uses formatDate's default input pattern.
    formatDate(inputPattern = "yyyy-MM-dd'T'HH:mm:ss", date = endDate)
  }
  // The back lambda is remembered with onBackButton as its key, so the scaffold gets the same
  // instance until a different handler is passed in.
  ScaffoldWithProgressBar(
    20.dp,
    false,
    1,
    remember(onBackButton) { { onBackButton() } },
    3,
    2131886283,
    true,
    20.dp,
    true,
    navigationIconRes = 2131165408,
  ) { paddingValues ->
    Column(Modifier.scaffoldPadding(paddingValues)) {
      // Weight comes before verticalScroll, so the scroll region fills the space above the buttons
      // and long text scrolls while the buttons stay pinned.
      Column(
        Modifier.weight(1f).fillMaxWidth().padding(top = 24.dp).verticalScroll(rememberScrollState())
      ) {
        Row(Modifier.fillMaxWidth()) {
          Image(painterResource(2131165394), contentDescription = null)
          // An accepted offer takes precedence over a completed minimum term. If both flags are
          // false or null, the last branch runs, and a null month count there falls back to 6.
          if (hasAcceptedOffer == true) {
            MultiStyleText(
              Modifier.padding(start = 20.dp),
              stringResource(2131887350),
              Colors.textPrimary,
              Font(2131230723, FontWeight.Bold),
              Font(2131230720),
              stringResource(2131887021, offer?.durationInMonths ?: 4),
              Colors.textPrimary,
              suffixText = stringResource(2131886921),
            )
          } else if (isMinimumTermCompleted == true) {
            Text(
              stringResource(2131887351),
              Modifier.padding(start = 20.dp),
              style = secondaryTypography.paragraph.copy(
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(2131230720)),
              ),
            )
          } else {
            Text(
              stringResource(2131886279, minimumTermMonths ?: 6),
              Modifier.padding(start = 20.dp),
              style = secondaryTypography.paragraph.copy(
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(2131230720)),
              ),
            )
          }
        }
        Row(Modifier.fillMaxWidth().padding(top = 30.dp)) {
          Image(painterResource(2131165394), contentDescription = null)
          // Only acceptance picks the title; the date after it gets a trailing period.
          val title = if (hasAcceptedOffer == true) {
            stringResource(2131887117)
          } else {
            stringResource(2131886493)
          }
          MultiStyleText(
            Modifier.padding(start = 20.dp),
            title,
            Colors.textPrimary,
            Font(2131230723, FontWeight.Bold),
            Font(2131230720),
            "$formattedDate.",
            Colors.textPrimary,
          )
        }
        Row(
          Modifier.fillMaxWidth().padding(top = 30.dp),
          horizontalArrangement = Arrangement.Center,
        ) {
          Image(painterResource(2131165394), contentDescription = null)
          MultiStyleText(
            Modifier.padding(start = 20.dp),
            stringResource(2131886694),
            Colors.textPrimary,
            Font(2131230723, FontWeight.Bold),
            Font(2131230720),
            stringResource(2131886221, formattedDate),
            Colors.textPrimary,
          )
        }
      }
      // The primary button plans the drop-off appointment; it is remembered with the handler as
      // key, like the back action.
      BottomBarButtons(
        onPrimaryButtonClick = remember(onPlanDropOffAppointment) { { onPlanDropOffAppointment() } },
        primaryButtonText = 2131886157,
        onSecondaryButtonClick = {},
        secondaryButtonText = 0,
      )
    }
  }
}

/**
 * Like the fixed-plan body but with no minimum-term state. The first row depends only on
 * acceptance, and the third row always shows endDate, even after an offer is accepted.
 */
@Composable
public fun FlexSubscriptionContent(
  endDate: String?,
  hasAcceptedOffer: Boolean?,
  offer: AvailableOffer?,
  onBackButton: () -> Unit,
  onPlanDropOffAppointment: () -> Unit,
) {
  val dueDate = if (hasAcceptedOffer == true) offer?.dueDate else endDate
  ScaffoldWithProgressBar(
    20.dp,
    false,
    1,
    remember(onBackButton) { { onBackButton() } },
    3,
    2131886283,
    true,
    20.dp,
    true,
    navigationIconRes = 2131165408,
  ) { paddingValues ->
    Column(Modifier.scaffoldPadding(paddingValues)) {
      Column(
        Modifier.weight(1f).fillMaxWidth().padding(top = 24.dp).verticalScroll(rememberScrollState())
      ) {
        Row(Modifier.fillMaxWidth()) {
          Image(painterResource(2131165394), contentDescription = null)
          // A null acceptance flag falls into the second branch.
          if (hasAcceptedOffer == true) {
            MultiStyleText(
              Modifier.padding(start = 20.dp),
              stringResource(2131887350),
              Colors.textPrimary,
              Font(2131230723, FontWeight.Bold),
              Font(2131230720),
              stringResource(2131887021, offer?.durationInMonths ?: 4),
              Colors.textPrimary,
              suffixText = stringResource(2131886921),
            )
          } else {
            Text(
              stringResource(2131887351),
              Modifier.padding(start = 20.dp),
              style = secondaryTypography.paragraph.copy(
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(2131230720)),
              ),
            )
          }
        }
        Row(Modifier.fillMaxWidth().padding(top = 30.dp)) {
          Image(painterResource(2131165394), contentDescription = null)
          val title = if (hasAcceptedOffer == true) {
            stringResource(2131887117)
          } else {
            stringResource(2131887348)
          }
          // With an accepted offer the description is the bare formatted due date; otherwise the
          // formatted end date is inserted into a string template.
          val description = if (hasAcceptedOffer == true) {
            formatDate(date = offer?.dueDate)
          } else {
            stringResource(2131886627, formatDate(inputPattern = "yyyy-MM-dd'T'HH:mm:ss", date = dueDate))
          }
          MultiStyleText(
            Modifier.padding(start = 20.dp),
            title,
            Colors.textPrimary,
            Font(2131230723, FontWeight.Bold),
            Font(2131230720),
            description,
            Colors.textPrimary,
          )
        }
        Row(Modifier.fillMaxWidth().padding(top = 30.dp)) {
          Image(painterResource(2131165394), contentDescription = null)
          // Always formats endDate with the explicit pattern, whatever the acceptance flag says.
          MultiStyleText(
            Modifier.padding(start = 20.dp),
            stringResource(2131886694),
            Colors.textPrimary,
            Font(2131230723, FontWeight.Bold),
            Font(2131230720),
            stringResource(2131886221, formatDate(inputPattern = "yyyy-MM-dd'T'HH:mm:ss", date = endDate)),
            Colors.textPrimary,
          )
        }
      }
      BottomBarButtons(
        onPrimaryButtonClick = remember(onPlanDropOffAppointment) { { onPlanDropOffAppointment() } },
        primaryButtonText = 2131886157,
        onSecondaryButtonClick = {},
        secondaryButtonText = 0,
      )
    }
  }
}

/**
 * A fallback body with a back-enabled top bar, two paragraphs, five bullet lines and one button to
 * call the helpdesk.
 */
@Composable
public fun NoStoresAvailableInAreaContent(onBackButton: () -> Unit, onCallHelpdesk: () -> Unit) {
  ScaffoldWithTopAppBar(
    false,
    startPadding = 20.dp,
    endPadding = 20.dp,
    titleRes = 2131886283,
    showBackButton = true,
    onBackClick = remember(onBackButton) { { onBackButton() } },
  ) { paddingValues ->
    Column(Modifier.scaffoldPadding(paddingValues)) {
      Column(
        Modifier.weight(1f).fillMaxWidth().padding(top = 25.dp).verticalScroll(rememberScrollState())
      ) {
        Text(stringResource(2131886267), style = secondaryTypography.paragraph)
        Text(
          stringResource(2131886695),
          Modifier.padding(top = 25.dp),
          style = secondaryTypography.paragraph.copy(
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(2131230720)),
          ),
        )
        // Each bullet uses the same bold font for both prefix and text; the five rows differ only
        // in their string resource.
        MultiStyleText(
          Modifier.padding(start = 10.dp, top = 5.dp),
          "\u2022  ",
          Colors.textPrimary,
          Font(2131230723, FontWeight.Bold),
          Font(2131230723, FontWeight.Bold),
          stringResource(2131886636),
          Colors.textPrimary,
        )
        MultiStyleText(
          Modifier.padding(start = 10.dp, top = 5.dp),
          "\u2022  ",
          Colors.textPrimary,
          Font(2131230723, FontWeight.Bold),
          Font(2131230723, FontWeight.Bold),
          stringResource(2131886640),
          Colors.textPrimary,
        )
        MultiStyleText(
          Modifier.padding(start = 10.dp, top = 5.dp),
          "\u2022  ",
          Colors.textPrimary,
          Font(2131230723, FontWeight.Bold),
          Font(2131230723, FontWeight.Bold),
          stringResource(2131886642),
          Colors.textPrimary,
        )
        MultiStyleText(
          Modifier.padding(start = 10.dp, top = 5.dp),
          "\u2022  ",
          Colors.textPrimary,
          Font(2131230723, FontWeight.Bold),
          Font(2131230723, FontWeight.Bold),
          stringResource(2131886635),
          Colors.textPrimary,
        )
        MultiStyleText(
          Modifier.padding(start = 10.dp, top = 5.dp),
          "\u2022  ",
          Colors.textPrimary,
          Font(2131230723, FontWeight.Bold),
          Font(2131230723, FontWeight.Bold),
          stringResource(2131886637),
          Colors.textPrimary,
        )
      }
      // The only action here calls the helpdesk, remembered with its handler as key.
      BottomBarButtons(
        onPrimaryButtonClick = remember(onCallHelpdesk) { { onCallHelpdesk() } },
        primaryButtonText = 2131886255,
        onSecondaryButtonClick = {},
        secondaryButtonText = 0,
      )
    }
  }
}

// The churn offer is only shown for an available offer the user may still accept.
private fun CancelSubscriptionStartUiState.isCancellable(): Boolean =
    isOfferAvailable && isEligibleForOffer == true && hasAcceptedOffer == false

/**
 * Because the value is read inside whichever composable lambda calls this, Compose tracks the read
 * in that lambda's scope and recomposes only that scope when the state changes.
 */
private fun State<CancelSubscriptionStartUiState>.getState(): CancelSubscriptionStartUiState =
    value
