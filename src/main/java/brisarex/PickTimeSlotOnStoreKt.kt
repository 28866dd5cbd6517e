/*
 * Builds a Compose screen for picking a day and a store time slot, then confirming the choice in a
 * modal bottom sheet. The route collects the view model's flows into state and passes plain values
 * and callbacks down to a stateless screen. The screen stacks an optional date banner, the day
 * picker and the slot list, with a confirm button that opens the sheet. The sheet first shows a
 * churn offer when the offer state allows it and it has not been declined. Otherwise it shows the
 * appointment summary, whose confirm books through the view model and then navigates home.
 */
package brisarex

import app.analytics6.TrackScreenViewEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.cancel_subscription.CancelSubscriptionDateTimeAnalyticsDispatcher
import app.components.lists.AvailableTimeSlotWithSelection
import app.components.lists.DateWithSelection
import app.components.lists.DayHorizontalPicker
import app.components.lists.FullScreenView
import app.components.lists.StoreVerticalPicker
import app.config.formatDate
import app.config.reformatDate
import app.dialog.SharedDialog
import app.planning.swap.AvailableTimeslotsResult as StoreTimeSlotUiState
import app.presentation.modalsheetcontent.SummaryModalBottomSheetContent
import app.subscription.cancel.ChurnOfferContent
import app.ui.buttons.BottomButton
import com.norbeto.R
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as fillContent
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as withScaffoldPadding
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import com.norbeto.analytics.get_help.confirmation.AppointmentSummaryBottomSheetAnalyticsDispatcher
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.data.usecases.ChurnOfferUiState
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import popup.PopupMessage
import popup.PopupVariant
import ui.components.FullscreenMessageGenericError
import ui.components.ModalBottomSheet
import ui.components.ScaffoldWithProgressBar

@Composable
fun PickTimeSlotOnStoreRoute(
    viewModel: PickTimeSlotOnStoreViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToHomeScreen: () -> Unit,
    onRetry: () -> Unit = {},
    screenTagName: String
) {
    // The screen's analytics events carry its screen tag.
    val screenInteraction = PickTimeSlotAnalyticsDispatcher(screenTagName).createInteractionInstance()
    // Reports the discount offer's close, accept, decline and impression events.
    val cancelSubscriptionInteraction = CancelSubscriptionDateTimeAnalyticsDispatcher.createInteractionInstance()
    // Despite its name, this is the appointment summary dispatcher; its only use here is logging
    // the summary's confirm.
    val cancelSubscriptionDateTimeInteraction =
        AppointmentSummaryBottomSheetAnalyticsDispatcher(
            "appointment_summary"
        ).createInteractionInstance()
    // Kept as a State instead of a delegate, so it is read through value and cast to Success
    // wherever the offer is needed.
    val churnOfferUiState = viewModel.churnOfferUiState.collectAsStateWithLifecycle()
    val storeTimeSlotUiState by viewModel.timeslotsJob.collectAsStateWithLifecycle()
    val selectedDate by viewModel.selectedDate.collectAsStateWithLifecycle()
    val selectedTimeSlot by viewModel.selectedTimeslot.collectAsStateWithLifecycle()
    val dialog by viewModel.uiState.collectAsStateWithLifecycle()
    val summaryAppointment by viewModel.summaryAppointment.collectAsStateWithLifecycle()
    // Also read through value and handed to the summary sheet as is.
    val newContractState = viewModel.newContractState.collectAsStateWithLifecycle()
    // Starts true so an eligible offer is shown first. Because it lives in remember, declining
    // hides the offer only while this route stays in composition.
    var churnOfferShown by remember {
        mutableStateOf(
            true
        )
    }
    TrackScreenViewEvent(screenTagName)
    // Shows whatever dialog uiState currently holds, with an OK positive button, and reports
    // interactions to viewModel.events.
    SharedDialog(dialog, viewModel.events, positiveResId = R.string.alert_ok)

    // BoxWithConstraints is used only to read the available height for sizing the offer sheet.
    BoxWithConstraints {
        // This is 90% of the maximum height in pixels. For example, a maximum of 2000 px gives
        // 1800f, which is converted to dp further down through LocalDensity.
        val height = constraints.maxHeight * 0.9f
        // All three conditions must hold. While the offer is loading, failed, Success with
        // showChurnOffer false, or already declined, the sheet shows the summary instead. The
        // value is recomputed on every recomposition.
        val shouldShowChurn = churnOfferShown &&
            churnOfferUiState.value is ChurnOfferUiState.Success &&
            (churnOfferUiState.value as ChurnOfferUiState.Success).showChurnOffer
        // Visibility is driven through sheetState in the confirm and decline handlers; a dismissed
        // offer sheet is reported when the sheet shows again.
        ModalBottomSheet(
            sheetGesturesEnabled = true,
            skipHalfExpanded = true,
            onReopen = { if (shouldShowChurn) cancelSubscriptionInteraction.onDiscountOfferClose() },
            sheetContent = { sheetState ->
                val coroutine = this
                if (shouldShowChurn) {
                    // The cast is only reached when shouldShowChurn is true, which already proved
                    // the state is Success.
                    ChurnOfferContent(
                        Modifier
                            .padding(start = Dimensions.size10, end = Dimensions.size10)
                            .height(with(LocalDensity.current) { height.toDp() }),
                        (churnOfferUiState.value as ChurnOfferUiState.Success).offer,
                        viewModel.currencyCode,
                        viewModel.languageCode,
                        viewModel.countryCode,
                        {
                            // Accepting the offer logs the event and then hands control to the
                            // caller's onRetry. By default onRetry does nothing.
                            cancelSubscriptionInteraction.onDiscountOfferGetOffer()
                            onRetry()
                        },
                        {
                            // Declining hides the offer and brings the sheet back with the summary.
                            coroutine.launch {
                                // The suspending hide finishes before the flag flips. The swap to
                                // the summary content therefore happens while the sheet is hidden,
                                // and the summary appears when show runs.
                                cancelSubscriptionInteraction.onDiscountOfferNoThankYou()
                                sheetState.hide()
                                churnOfferShown = false
                                sheetState.show()
                            }
                        }
                    )
                } else {
                    // The third argument is the negation of isBookingLoading, so it is false while
                    // a booking is in progress.
                    SummaryModalBottomSheetContent(
                        summaryAppointment,
                        newContractState.value,
                        !viewModel.isBookingLoading
                    ) {
                        // The confirm is logged before booking. The navigation callback goes to
                        // the view model, which decides when to move to the home screen.
                        cancelSubscriptionDateTimeInteraction.logConfirm()
                        viewModel.bookAppointment(onNavigateToHomeScreen)
                    }
                }
            }
        ) { sheetState ->
            val coroutine = this
            // The drop-off (pick-up) flow has its own title and shows until when the bike can be
            // used.
            ScaffoldWithProgressBar(
                20.dp,
                false,
                viewModel.currentStep,
                {
                    // Back is logged before handing navigation to the caller.
                    screenInteraction.logBack()
                    onNavigateBackHandler()
                },
                viewModel.stepCount,
                if (viewModel.isPickUpFlow) R.string.cancel_subscription_date_time_picker_header else R.string.winter_checkup_pick_date_title,
                true,
                20.dp
            ) { paddingValues ->
                PickTimeSlotOnStoreScreen(
                    paddingValues = paddingValues,
                    availableTimeSlots = viewModel.dateOptions.value,
                    storeTimeSlotUiState = storeTimeSlotUiState,
                    selectedDate = selectedDate,
                    selectedTimeSlot = selectedTimeSlot,
                    isRescheduling = viewModel.isPickUpFlow,
                    currentAppointmentDate = viewModel.minimumEndDate.orEmpty(),
                    onConfirm = {
                        if (shouldShowChurn) cancelSubscriptionInteraction.onDiscountOfferScreenV2()
                        coroutine.launch { sheetState.show() }
                    },
                    onDateSelected = viewModel::setSelectedDate,
                    onTimeSlotSelected = viewModel::selectTimeslot,
                    onRefresh = viewModel::refreshTimeslots,
                    onCallHelpdesk = viewModel::retry
                )
            }
            // A warning popup about refreshed time slots, driven by popUpMessage. Closing it calls
            // handleCLosePopUpMessage. It sits beside the scaffold inside the sheet's main
            // content.
            PopupMessage(
                R.string.appointment_time_picker_popup_refreshed_timeslots_text,
                viewModel.popUpMessage,
                viewModel::handleCLosePopUpMessage,
                variant = PopupVariant.WARNING,
            )
        }
    }
}


/**
 * Stateless. Every value comes in as a parameter and every user action goes out through a
 * callback, so it can be driven entirely by the route.
 */
@Composable
private fun PickTimeSlotOnStoreScreen(
    paddingValues: PaddingValues,
    availableTimeSlots: List<DateWithSelection>?,
    storeTimeSlotUiState: StoreTimeSlotUiState,
    selectedDate: Date,
    selectedTimeSlot: Timeslot?,
    currentAppointmentDate: String,
    isRescheduling: Boolean,
    onConfirm: () -> Unit,
    onDateSelected: (Date) -> Unit,
    onTimeSlotSelected: (Timeslot) -> Unit,
    onRefresh: () -> Unit,
    onCallHelpdesk: () -> Unit
) {
    // The bottom button comes after the column in this Box, so it is drawn over the column's
    // content.
    Box(modifier = Modifier.withScaffoldPadding(paddingValues)) {
        Column(modifier = Modifier.fillContent()) {
            // The route passes isPickUpFlow here, so the banner shows only in that flow and
            // animates in and out when the flag changes.
            AnimatedVisibility(visible = isRescheduling) {
                // The route substitutes an empty string for a null minimumEndDate. The date string
                // is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" before it is displayed.
                AppointmentDateBanner(
                    Modifier.padding(top = 8.dp),
                    stringResource(R.string.you_can_use_your_bike_until),
                    Colors.color10,
                    Font(R.font.gt_walsheim_regular, FontWeight.Bold),
                    Font(R.font.gt_walsheim_bold),
                    reformatDate("yyyy-MM-dd'T'HH:mm:ss", date = currentAppointmentDate),
                    Colors.color10
                )
            }
            // Receives the day list and slot state unchanged; a null day list makes TimeSlot skip
            // the day picker.
            TimeSlot(
                availableTimeSlots,
                storeTimeSlotUiState = storeTimeSlotUiState,
                selectedDateUiState = selectedDate,
                selectedTimeSlot = selectedTimeSlot,
                onDateSelected = onDateSelected,
                onTimeSlotSelected = onTimeSlotSelected,
                onRefreshTimeslots = onRefresh,
                onCallHelpdesk = onCallHelpdesk
            )
        }
        // Enabled only once a slot is chosen; a null selection keeps it disabled.
        BottomButton(
            text = stringResource(R.string.timeslot_confirm_button),
            isEnabled = selectedTimeSlot != null,
            modifier = bottomButtonModifier(),
            onClick = onConfirm
        )
    }
}


/**
 * Shows a day picker when a day list is given, then one body chosen by the slot result state. The
 * body is a spinner, a slot list, a full or closed view, or an error with retry and helpdesk
 * actions.
 */
@Composable
fun TimeSlot(
    availableTimeSlots: List<DateWithSelection>?,
    storeTimeSlotUiState: StoreTimeSlotUiState,
    selectedDateUiState: Date,
    selectedTimeSlot: Timeslot?,
    onDateSelected: (Date) -> Unit,
    onTimeSlotSelected: (Timeslot) -> Unit,
    onRefreshTimeslots: () -> Unit,
    onCallHelpdesk: () -> Unit,
) {
    // A null list omits the day picker entirely, while the slot area below still renders.
    availableTimeSlots?.let {
        val locale = Locale.getDefault()
        // The header is the selected date's full month name and year, in the device's default
        // locale.
        val title = selectedDateUiState.formatDate("MMMM yyyy", locale)
        DayHorizontalPicker(
            dateNow = title,
            days = it,
            onItemClick = onDateSelected,
            selectedDate = selectedDateUiState
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The else branch renders nothing for any state not listed above.
        when (storeTimeSlotUiState) {
            // The spinner is lifted 116 dp from the bottom, the same inset used by the Empty and
            // Unavailable views.
            StoreTimeSlotUiState.Loading -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 116.dp)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(60.dp),
                        color = Colors.color05
                    )
                }
            }
            is StoreTimeSlotUiState.Success -> {
                // Only the second element of the availableTimeSlots pair is listed. Each slot is
                // wrapped with selection false, and the actual selection is passed separately as
                // selectedTimeSlot.
                StoreVerticalPicker(
                    Modifier.padding(top = 24.dp),
                    storeTimeSlotUiState.availableTimeSlots.second.map { timeslot -> AvailableTimeSlotWithSelection(timeslot, false) },
                    onTimeSlotSelected,
                    selectedTimeSlot,
                    115.dp
                )
            }
            is StoreTimeSlotUiState.Empty -> {
                // Shown when the store has no free slots for the chosen day.
                FullScreenView(
                    R.drawable.ic_full,
                    R.string.store_swap_time_picker_full_title,
                    R.string.store_swap_time_picker_full_description,
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = 116.dp)
                )
            }
            is StoreTimeSlotUiState.Unavailable -> {
                // Shown when the store is closed for the chosen day.
                FullScreenView(
                    R.drawable.ic_store_closed_state,
                    R.string.store_swap_time_picker_closed_title,
                    R.string.store_swap_time_picker_closed_description,
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = 116.dp)
                )
            }
            is StoreTimeSlotUiState.Failure -> {
                // On failure, trying again calls onRefreshTimeslots to reload the slots.
                FullscreenMessageGenericError(
                    onTryAgainClicked = onRefreshTimeslots,
                    onHelpdeskClicked = onCallHelpdesk
                )
            }
            else -> {}
        }
    }
}

/**
 * One line of text followed by the date in the bold font, e.g. "You can use your bike until" and
 * the date.
 */
@Composable
private fun AppointmentDateBanner(
    modifier: Modifier,
    text: String,
    textColor: Color,
    dateFont: Font,
    textFont: Font,
    date: String,
    dateColor: Color
) {
    // Both parts go into one annotated string, so they render as a single Text that can wrap
    // across lines.
    Text(
        modifier = modifier,
        text = buildAnnotatedString {
            // A space is appended after the text so it does not run into the date.
            withStyle(SpanStyle(color = textColor, fontFamily = FontFamily(textFont))) { append("$text ") }
            // The date gets its own colour and font family, independent of the leading text.
            withStyle(SpanStyle(color = dateColor, fontFamily = FontFamily(dateFont))) { append(date) }
        }
    )
}
