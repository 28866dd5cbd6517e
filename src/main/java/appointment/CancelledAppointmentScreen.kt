/*
 * Shows a cancelled appointment and lets the user pick a store option or a field option to rebook,
 * then confirm it in a bottom sheet. The route reads RestoreAppointmentViewModel. Its uiState flow
 * drives the scrolling screen, while selectedOption, summaries, fieldLoading and showError are
 * read straight off the view model. A card tap goes to selectOption, Continue opens the sheet, and
 * the sheet's confirm calls restoreAndNavigateHome. The private composables below draw option
 * cards and the shimmer placeholders shown while options load, both on one shared icon-and-text
 * layout.
 */
package appointment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics6.TrackScreenViewEvent
import app.analytics.tracker.Analytics
import appointment.SheetContent
import app.presentation.modalsheetcontent.getAmsterdamStoreName
import app.ui.buttons.BottomButton
import app.ui.buttons.ButtonType
import app.ui.buttons.RadioButtonItem
import app.ui.error.ErrorRetryContent
import com.norbeto.R
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomBarModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as sheetContentPadding
import app.ui.text.TextWithBold
import app.ui.theme.AppTheme
import app.ui.theme.Colors
import app.ui.theme.Typography
import app.ui.theme.iconSize
import app.ui.theme.spacingLarge
import app.ui.theme.spacingMedium
import app.ui.theme.spacingSmall
import app.ui.theme.spacingXLarge
import app.ui.theme.spacingXXLarge
import app.utils.openMapsDirections
import popup.PopupMessage
import popup.PopupVariant
import ui.components.getShimmerBrushes
import ui.components.ModalBottomSheet
import kotlinx.coroutines.launch

/**
 * Ties the view model to the screen and its bottom sheet, and logs each user action to analytics
 * before acting on it. Continue only opens the sheet; the restore happens from the sheet's
 * confirm.
 */
@Composable
fun CancelledAppointmentStartRoute(
    viewModel: RestoreAppointmentViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToMoreOptions: () -> Unit,
    onNavigateToHome: () -> Unit
) {
    // Lifecycle-aware collection, so the flow is collected only while the lifecycle is at least
    // started, and each new state recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Called on every recomposition. The result is passed as the screen's isLoading, which in the
    // Empty state decides whether a second placeholder card is drawn.
    val serviceOnStoreLocation = viewModel.isServiceOnStoreLocation()
    val showError = viewModel.showError

    val analytics = Analytics.rememberAnalyticsTracker()
    TrackScreenViewEvent(screenName = "cancelled_appointment_start")

    AppTheme(false) {
        // Half-expanded is skipped, so the sheet moves between hidden and fully shown. The sheet
        // lambda ignores the scope and state it is given, while content uses both to open the
        // sheet. The sheet lists viewModel.summaries and hides them while fieldLoading is true.
        ModalBottomSheet(
            skipHalfExpanded = true,
            showHandle = true,
            sheetContent = { _, _ ->
                SheetContent(
                    appointmentList = viewModel.summaries,
                    isVisible = !viewModel.fieldLoading,
                    onConfirm = {
                        analytics.logAppointmentConfirmed()
                        viewModel.restoreAndNavigateHome(onNavigateToHome)
                    }
                )
            },
            content = { coroutine, sheetState ->
                Box(modifier = Modifier.sheetContentPadding(PaddingValues(0.dp))) {
                    // isLoading receives the store-location check rather than a loading flag.
                    // Selection and retry go straight to view model methods by reference.
                    CancelledAppointmentStartScreen(
                        isLoading = serviceOnStoreLocation,
                        selectedOption = viewModel.selectedOption,
                        onOptionSelected = viewModel::selectOption,
                        state = uiState,
                        onRetry = viewModel::retry,
                        onNavigateBack = {
                            analytics.logBackClicked()
                            onNavigateBackHandler()
                        }
                    )
                    // Drawn after the screen inside the same Box, so this button column sits on
                    // top of the scrolling content. Its placement comes from bottomBarModifier.
                    Column(
                        modifier = bottomBarModifier(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box {
                            // More options logs first, then hands the navigation callback to the
                            // view model, which decides when to call it.
                            ButtonType.TextButton.Content(
                                text = stringResource(R.string.cancelled_appointment_button_more_options),
                                onClick = {
                                    analytics.logMoreOptionsClicked()
                                    viewModel.onMoreOptionsClicked(onNavigateToMoreOptions)
                                },
                                isUnderlined = true,
                                isBold = true
                            )
                        }
                        // Enabled only once the view model holds a selected card. show() runs
                        // inside coroutine.launch, using the scope the sheet hands to content.
                        BottomButton(
                            modifier = Modifier.padding(top = spacingMedium),
                            text = stringResource(R.string.appointment_time_picker_continue_button),
                            isEnabled = viewModel.selectedOption != null,
                            onClick = {
                                analytics.logContinueClicked()
                                coroutine.launch { sheetState.show() }
                            }
                        )
                    }
                }
            }
        )

        // Shown while showError is true, with dismissError as the dismiss callback and a 5000 ms
        // dismissDelay. The same generic error text is used whatever the failure.
        PopupMessage(
            R.string.get_appointment_blocks_generic_error,
            showError,
            viewModel::dismissError,
            dismissDelay = 5000L,
            variant = PopupVariant.ERROR
        )
    }
}

/**
 * Draws fixed header text, then one branch per state: placeholders for Empty, option cards for
 * Success, a retry block for Idle, and nothing for any other state. Apart from scroll position it
 * holds no state; the selection comes in and goes out through parameters.
 */
@Composable
private fun CancelledAppointmentStartScreen(
    state: AppointmentState,
    onNavigateBack:()->Unit,
    isLoading:Boolean,
    selectedOption:TimeSlotUiCard?,
    onOptionSelected:(TimeSlotUiCard)->Unit,
    onRetry:()->Unit
){
    // Read during composition because the directions click runs later, outside composition, where
    // LocalContext cannot be read.
    val context= LocalContext.current
    // The vertical padding is applied outside the scroll modifier, so it stays fixed while the
    // content scrolls.
    Column(
        modifier=Modifier
            .padding(vertical = spacingLarge)
            .verticalScroll(rememberScrollState())
    ) {
        IconButton(onClick = onNavigateBack, modifier = Modifier.size(16.dp)) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
        Text(
            text = stringResource(R.string.cancelled_appointment_headline),
            modifier = Modifier.padding(top = spacingMedium, bottom = spacingXLarge),
            style = Typography.mediumTypography.h5
        )
        Text(text = stringResource(R.string.cancelled_appointment_explanation), style = Typography.mediumTypography.body1)
        // Draws the description string with the phrase from the second resource shown in bold. How
        // the phrase is found in the text is up to TextWithBold.
        TextWithBold(
            R.string.cancelled_appointment_description_with_bold,
            R.string.cancelled_appointment_bold_phrase,
            Modifier.padding(top = spacingMedium, bottom = spacingMedium),
            Typography.mediumTypography.body1
        )
        when (state) {
            // No data yet, so one placeholder is always drawn and a second only when isLoading is
            // false. For example, isServiceOnStoreLocation() returning true gives one placeholder
            // card, and false gives two.
            AppointmentState.Empty -> {
                PickLocationRadioButtonShimmer()
                if (!isLoading) {
                    PickLocationRadioButtonShimmer(topPadding = spacingMedium)
                }
            }
            is AppointmentState.Success -> {
                // The no-options text needs both options to be null and no more loading. While
                // options are still loading, the shimmer below shows instead.
                if (state.fieldOption == null && state.storeOption == null && !state.isLoadingOptions) {
                    Text(text = stringResource(R.string.cancelled_appointment_no_options), style = Typography.mediumTypography.body1)
                }
                // map is used only for its side effects, and the list it builds is thrown away.
                // Cards are drawn in the order of state.cards.
                state.cards.map { card ->
                    val pair = when (card) {
                        // Each card is paired with its option data and the matching
                        // LocationOptionType, which is compared with state.lastOption to mark the
                        // last card.
                        TimeSlotUiCard.STORE_OPTION -> state.storeOption to LocationOptionType.STORE_OPTION
                        TimeSlotUiCard.FIELD_OPTION -> state.fieldOption to LocationOptionType.FIELD_OPTION
                    }
                    // An option without an id stops the rest of the screen from being drawn
                    if (pair.first?.appointmentId == null) return
                    // Android never assigns 0 as a resource id, so 0 here marks a card whose title
                    // is built from the option's city and street by getAmsterdamStoreName.
                    val title = if (card.titleRes == 0) {
                        getAmsterdamStoreName(pair.first?.city, pair.first?.street)
                    } else {
                        stringResource(card.titleRes)
                    }
                    // Only the store card gets enabled = true, which is what shows its directions
                    // link. The card matching lastOption gets the badge and no bottom padding. The
                    // directions handler reads storeOption's coordinates, and only the store card
                    // shows the link.
                    PickLocationRadioButtonItem(
                        selected = selectedOption == card,
                        iconRes = card.iconRes,
                        title = title,
                        subtitle = "${pair.first?.address}\n${pair.first?.city}",
                        enabled = card == TimeSlotUiCard.STORE_OPTION,
                        showDivider = state.lastOption == pair.second,
                        labelResId = R.string.earliest_timeslot_label,
                        onClick = { onOptionSelected(card) },
                        onInfoClick = {
                            openMapsDirections(
                                context,
                                state.storeOption?.latitude,
                                state.storeOption?.longitude
                            )
                        }
                    )
                }
                // While options still load, a placeholder follows the cards. Its icon is the store
                // icon when the field card is already present and the location icon otherwise, so
                // cards = [FIELD_OPTION] gives ic_store_normal.
                if (state.isLoadingOptions) {
                    PickLocationRadioButtonShimmer(
                        icon = if (state.cards.contains(TimeSlotUiCard.FIELD_OPTION)) R.drawable.ic_store_normal else R.drawable.ic_location
                    )
                }
            }
            AppointmentState.Idle -> {
                // Idle is drawn as the failure state here. The retry content calls onRetry, which
                // the route wires to viewModel.retry.
                ErrorRetryContent(onRetry, Modifier.padding(bottom = spacingXXLarge))
            }
            else -> {}
        }
        // Fixed space at the end of the scroll, so the last card can scroll clear of the button
        // column the route draws over this screen.
        Spacer(modifier= Modifier.height(116.dp))
    }

}


/**
 * Lays out an optional icon column beside a content column. The content keeps its 13 dp start
 * padding even when there is no icon.
 */
@Composable
private fun PickLocationLayout(
    icon: Int? = null,
    modifier: Modifier=Modifier,
    content: @Composable () -> Unit
) {

    Row(modifier = modifier) {
        if(icon !=null) {
            Column {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(iconSize)
                )
            }
        }
        Column(modifier= Modifier.padding(start = 13.dp)){
        content()
        }

    }

}

/**
 * A radio card for one location option. RadioButtonItem hands its content a color, which is used
 * only for the title.
 */
@Composable
private fun PickLocationRadioButtonItem(
    selected: Boolean,
    iconRes: Int,
    title: String,
    subtitle: String,
    enabled: Boolean = false,
    showDivider: Boolean = false,
    labelResId: Int = 0,
    onClick: () -> Unit,
    onInfoClick: (() -> Unit)? = null
) {
    // showDivider does double duty for the card matching state.lastOption: it drops this bottom
    // padding and turns on RadioButtonItem's badge.
    val modifier = if (showDivider) {
        Modifier
    } else {
        Modifier.padding(bottom = spacingMedium)
    }
    RadioButtonItem(
        modifier=modifier,
        selected = selected,
        showBadge = showDivider,
        labelResId = labelResId,
        onClick = onClick
    ) { color ->
        PickLocationLayout(icon = iconRes) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 2.dp),
                style = Typography.mediumTypography.body1.copy(color = color, fontWeight = FontWeight.Bold)
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(end = spacingSmall),
                style = Typography.mediumTypography.caption
            )
            // Only cards passed enabled = true get the directions link. If onInfoClick is null,
            // tapping the link does nothing.
            if (enabled) {
                Text(
                    text = stringResource(R.string.cancelled_appointment_location_directions),
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .clickable { onInfoClick?.invoke() },
                    style = Typography.mediumTypography.caption.copy(color = Colors.color05)
                )
            }
        }
    }
}

/**
 * A placeholder shaped like an option card: three shimmering bars inside a bordered box, with an
 * optional icon.
 */
@Composable
private fun PickLocationRadioButtonShimmer(icon: Int? = null, topPadding: Dp = 0.dp) {
    val brush = getShimmerBrushes()
    // Modifier order matters here. topPadding sits outside the border, so it spaces stacked
    // placeholders apart, while spacingMedium sits inside it and pads the bars.
    PickLocationLayout(
        icon = icon,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding)
            .border(1.dp, Colors.color03)
            .padding(spacingMedium)
    ) {
        // Bar sizes, 100 by 13 dp and then 250 and 220 by 10 dp, stand in for a title and two
        // subtitle lines. Padding comes before size, so it adds to each bar's footprint instead of
        // shrinking the bar.
        Spacer(
            modifier = Modifier
                .padding(top = 3.dp, bottom = 13.dp)
                .size(100.dp, 13.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(brush)
        )
        Spacer(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .size(250.dp, 10.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(brush)
        )
        Spacer(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .size(220.dp, 10.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(brush)
        )
    }

}

/**
 * The start screen under the names the sample state in CancelledAppointmentSingletons passes, in
 * the screen's order: back, the loading flag, the selected card, selection, retry.
 */
@Composable
internal fun startScreenEntry(
    state: AppointmentState,
    onFieldAppointmentClick: () -> Unit,
    isFieldOptionEarliest: Boolean,
    rememberEarliestOptionType: OptionType?,
    onStoreAppointmentClick: (OptionType) -> Unit,
    onViewModelCancelClick: () -> Unit,
) = CancelledAppointmentStartScreen(
    state = state,
    onNavigateBack = onFieldAppointmentClick,
    isLoading = isFieldOptionEarliest,
    selectedOption = rememberEarliestOptionType,
    onOptionSelected = onStoreAppointmentClick,
    onRetry = onViewModelCancelClick,
)
