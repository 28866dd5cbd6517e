package brisarex

import analytics.LocalAnalyticsRepository
import analytics.TrackScreenViewEvent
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import banner.AppointmentDateBanner
import buttons.Btn
import cancelsubscription.CancelSubscriptionAnalytics
import churnoffersheet.ChurnOfferSheetContent
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.data.usecases.ChurnOfferUiState
import dates.formatDate
import dates.reformatDate
import analytics.cancel_subscription.CancelSubscriptionDateTimeAnalyticsDispatcher
import dialog.DialogStateHandler
import gethelp.PickTimeSlotAnalyticsDispatcher
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import modifiers.bottomButtonModifier
import modifiers.fillContent
import modifiers.withScaffoldPadding
import popup.PopUpMessage
import popup.PopUpMessageType
import retry.RetryView
import scaffold.GSModalBottomSheet
import scaffold.StepScreenScaffold
import summary.AppointmentSummarySheet
import theme.AppColors
import theme.ScreenHorizontalPadding
import timepicker.DayHorizontalPicker
import timepicker.TimeSlotEmptyState
import timepicker.TimeSlotGrid
import timepicker.TimeslotItem
import timeslots.StoreTimeSlotUiState

@Composable
fun PickTimeSlotOnStoreRoute(
    viewModel: JalvoVelViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToHomeScreen: () -> Unit,
    onRetry: () -> Unit = {},
    screenTagName: String
) {
    // The screen's analytics dispatcher is created from its screen tag via its String constructor.
    val screenInteraction = PickTimeSlotAnalyticsDispatcher::class.java
        .getDeclaredConstructor(String::class.java)
        .newInstance(screenTagName)
        .rememberInteraction()
    val cancelSubscriptionInteraction = CancelSubscriptionAnalytics.rememberInteraction()
    val cancelSubscriptionDateTimeInteraction =
        CancelSubscriptionDateTimeAnalyticsDispatcher(
            "appointment_summary"
        ).appointmentSummaryInteraction(LocalAnalyticsRepository.current)
    val churnOfferUiState = viewModel.churnOfferUiState.collectAsStateWithLifecycle()
    val storeTimeSlotUiState by viewModel.storeTimeSlotUiState.collectAsStateWithLifecycle()
    val selectedDate by viewModel.selectedDateUiState.collectAsStateWithLifecycle()
    val selectedTimeSlot by viewModel.selectedTimeSlot.collectAsStateWithLifecycle()
    val dialog by viewModel.dialog.collectAsStateWithLifecycle()
    val summaryAppointment by viewModel.summaryAppointment.collectAsStateWithLifecycle()
    val newContractState = viewModel.newContractState.collectAsStateWithLifecycle()
    // Starts true, and only the decline path sets it to false, so once declined the offer stays
    // hidden while this composition lives.
    var churnOfferShown by remember {
        mutableStateOf(
            true
        )
    }
    TrackScreenViewEvent(screenTagName)
    DialogStateHandler(dialog, viewModel.onDismissDialog, errorMessageRes = 2131886172)

    BoxWithConstraints {
        // Sheet content height is 90% of the available height in pixels and is converted to dp
        // where it is applied. For example, 2000 px gives 1800 px.
        val height = constraints.maxHeight * 0.9f
        // The offer is shown only while the state is Success with showChurnOffer set and the user
        // has not declined it in this composition.
        val shouldShowChurn = churnOfferShown &&
            churnOfferUiState.value is ChurnOfferUiState.Success &&
            (churnOfferUiState.value as ChurnOfferUiState.Success).showChurnOffer
        // The sheet is always marked open, and visibility is driven through sheetState in the
        // confirm and decline handlers.
        GSModalBottomSheet(
            isSheetOpen = true,
            skipHalfExpanded = true,
            onDismissRequest = { if (shouldShowChurn) cancelSubscriptionInteraction.onSheetDismissed() },
            sheetContent = { coroutine, sheetState ->
                if (shouldShowChurn) {
                    ChurnOfferSheetContent(
                        Modifier
                            .padding(start = ScreenHorizontalPadding, end = ScreenHorizontalPadding)
                            .height(with(LocalDensity.current) { height.toDp() }),
                        (churnOfferUiState.value as ChurnOfferUiState.Success).offer,
                        viewModel.currentPlan,
                        viewModel.churnOfferPrice,
                        viewModel.churnOfferPeriod,
                        {
                            // The acceptance is recorded before onRetry runs.
                            cancelSubscriptionInteraction.onOfferAccepted()
                            onRetry()
                        },
                        {
                            // Declining hides the offer and brings the sheet back with the summary.
                            coroutine.launch {
                                cancelSubscriptionInteraction.onOfferDeclined()
                                sheetState.hide()
                                // The flag flips only while the sheet is hidden, so the sheet
                                // comes back with the summary instead of the offer.
                                churnOfferShown = false
                                sheetState.show()
                            }
                        }
                    )
                } else {
                    AppointmentSummarySheet(
                        summaryAppointment,
                        newContractState.value,
                        viewModel.appointmentType
                    ) {
                        // The confirm event is recorded before booking starts, and the home
                        // navigation callback is handed to the booking call.
                        cancelSubscriptionDateTimeInteraction.onConfirmClicked()
                        viewModel.bookAppointment(onNavigateToHomeScreen)
                    }
                }
            }
        ) { coroutine, sheetState ->
            StepScreenScaffold(
                titleRes = if (viewModel.isRescheduling) 2131886276 else 2131887330,
                currentStep = viewModel.currentStep,
                stepCount = viewModel.stepCount,
                startPadding = ScreenHorizontalPadding,
                showCloseButton = false,
                onBackClick = {
                    screenInteraction.onBackClicked()
                    onNavigateBackHandler()
                },
                showBackButton = true,
                endPadding = ScreenHorizontalPadding
            ) { paddingValues ->
                PickTimeSlotOnStoreScreen(
                    paddingValues = paddingValues,
                    availableTimeSlots = viewModel.availableTimeSlots.value,
                    storeTimeSlotUiState = storeTimeSlotUiState,
                    selectedDate = selectedDate,
                    selectedTimeSlot = selectedTimeSlot,
                    isRescheduling = viewModel.isRescheduling,
                    currentAppointmentDate = viewModel.currentAppointmentDate,
                    onConfirm = {
                        if (shouldShowChurn) cancelSubscriptionInteraction.onContinueClicked()
                        coroutine.launch { sheetState.show() }
                    },
                    onDateSelected = viewModel::onDateSelected,
                    onTimeSlotSelected = viewModel::onStoreTimeSlotSelected,
                    onRefresh = viewModel::onRefreshNewStorePlanningTimeslots
                )
            }
            PopUpMessage(
                2131886216,
                viewModel.popUpMessage,
                viewModel::handleCLosePopUpMessage,
                type = PopUpMessageType.WARNING
            )
        }
    }
}


@Composable
private fun PickTimeSlotOnStoreScreen(
    paddingValues: PaddingValues,
    availableTimeSlots: List<Timeslot>?,
    storeTimeSlotUiState: StoreTimeSlotUiState,
    selectedDate: Date,
    selectedTimeSlot: Timeslot?,
    currentAppointmentDate: String,
    isRescheduling: Boolean,
    onConfirm: () -> Unit,
    onDateSelected: (Date) -> Unit,
    onTimeSlotSelected: (Timeslot) -> Unit,
    onRefresh: () -> Unit
) {
    Box(modifier = Modifier.withScaffoldPadding(paddingValues)) {
        Column(modifier = Modifier.fillContent()) {
            // The current appointment banner appears only when rescheduling.
            AnimatedVisibility(visible = isRescheduling) {
                AppointmentDateBanner(
                    Modifier.padding(top = 8.dp),
                    stringResource(2131887349),
                    AppColors.text,
                    Font(2131230723, FontWeight.Bold),
                    Font(2131230720),
                    reformatDate(inputPattern = "yyyy-MM-dd'T'HH:mm:ss", date = currentAppointmentDate),
                    AppColors.text
                )
            }
            TimeSlot(
                availableTimeSlots,
                storeTimeSlotUiState = storeTimeSlotUiState,
                selectedDateUiState = selectedDate,
                selectedTimeSlot = selectedTimeSlot,
                onDateSelected = onDateSelected,
                onTimeSlotSelected = onTimeSlotSelected,
                onRefreshTimeslots = onRefresh
            )
        }
        Btn(
            text = stringResource(2131887256),
            enabled = selectedTimeSlot != null,
            modifier = bottomButtonModifier(),
            onClick = onConfirm
        )
    }
}


@Composable
fun TimeSlot(
    availableTimeSlots: List<Timeslot>?,
    storeTimeSlotUiState: StoreTimeSlotUiState,
    selectedDateUiState: Date,
    selectedTimeSlot: Timeslot?,
    onDateSelected: (Date) -> Unit,
    onTimeSlotSelected: (Timeslot) -> Unit,
    onRefreshTimeslots: () -> Unit,
    isLoading: Boolean = true,
) {
    // A null list leaves out the day picker entirely. The slot area below still renders for the
    // current state.
    availableTimeSlots?.let {
        val locale = Locale.getDefault()
        // The picker title is the month name and four-digit year of the selected date, formatted
        // in the device locale.
        val title = formatDate(selectedDateUiState, "MMMM yyyy", locale)
        DayHorizontalPicker(
            title = title,
            days = it,
            onDateSelected = onDateSelected,
            selectedDate = selectedDateUiState,
            isLoading = isLoading
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        when (storeTimeSlotUiState) {
            StoreTimeSlotUiState.Loading -> {
                // The spinner's bottom padding matches the 116.dp used by the empty and
                // unavailable views.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 116.dp)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(60.dp),
                        color = AppColors.primary
                    )
                }
            }
            is StoreTimeSlotUiState.Success -> {
                TimeSlotGrid(
                    Modifier.padding(top = 24.dp),
                    storeTimeSlotUiState.data.timeslots.map { timeslot -> TimeslotItem(timeslot, false) },
                    onTimeSlotSelected,
                    selectedTimeSlot,
                    115.dp
                )
            }
            is StoreTimeSlotUiState.Empty -> {
                // Empty and Unavailable use the same layout and differ only in their drawable and
                // string resources.
                TimeSlotEmptyState(
                    2131165459,
                    2131887130,
                    2131887129,
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = 116.dp)
                )
            }
            is StoreTimeSlotUiState.Unavailable -> {
                TimeSlotEmptyState(
                    2131165427,
                    2131887127,
                    2131887126,
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = 116.dp)
                )
            }
            is StoreTimeSlotUiState.Error -> {
                // On Error, the retry view calls onRefreshTimeslots to reload the slots.
                RetryView(onRefreshTimeslots)
            }
            else -> {}
        }
    }
}
