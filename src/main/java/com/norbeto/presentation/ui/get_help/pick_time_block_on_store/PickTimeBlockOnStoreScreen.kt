/*
 * Renders a screen for picking a day and a store time block, then confirming the appointment in a
 * summary bottom sheet. The route collects the view model's state flows and passes their current
 * values down to a stateless screen. User actions go back up as callbacks into the view model or
 * to the sheet. Each collected time-slot state shows one of four things in the slot area: a
 * spinner, a slot list, a closed or full view, or a retry error view. The bottom button opens the
 * summary sheet, and confirming there calls the view model's continue handler with the home
 * navigation callback.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbeto.R
import com.norbeto.analytics.get_help.confirmation.AppointmentSummaryBottomSheetAnalyticsDispatcher
import com.norbeto.common.analytics.LocalAnalyticsHelper
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.lists.DayHorizontalPicker
import com.norbeto.presentation.components.lists.FullScreenView
import com.norbeto.presentation.components.lists.TimeVerticalPicker
import com.norbeto.presentation.components.modalsheetcontent.SummaryModalBottomSheetContent
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier
import com.norbeto.presentation.ui.get_help.components.NoTimeslotsErrorView
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AvailableAppointmentBlockWithSelection
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.utils.parse

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Connects the view model, analytics, shared dialogs and a modal bottom sheet around the picker
 * screen. The screen receives state and callbacks only and never touches the view model.
 */
@Composable
fun PickTimeBlockOnStoreRoute(
    model: PickTimeBlockOnStoreViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToHomeScreen: () -> Unit,
    screenTagName: String
) {
    // The screen's analytics events class is built from its tag name
    val analytics = PickTimeBlockOnStoreAnalyticsEvents::class.java
        .getDeclaredConstructor(String::class.java)
        .newInstance(screenTagName)
        .createInteractionInstance()
    // The summary sheet uses its own dispatcher under the fixed tag "appointment_summary" and the
    // analytics helper from the current composition. Its confirm and show events are therefore
    // logged apart from the screen's own tagged events.
    val analyticsModal = AppointmentSummaryBottomSheetAnalyticsDispatcher("appointment_summary")
        .createInteractionInstance(LocalAnalyticsHelper.current)

    // Lifecycle-aware collection stops reading these flows while the lifecycle is below STARTED.
    // Each recomposition reads the latest value through .value.
    val definedTimeSlots = model.timeSlotUiState.collectAsStateWithLifecycle()
    val selectedDate = model.selectedDateUiState.collectAsStateWithLifecycle()
    val selectedTimeSlot = model.selectedAppointmentBlockUiState.collectAsStateWithLifecycle()
    val dialogState = model.dialogState.collectAsStateWithLifecycle()
    val summaryAppointment = model.summaryAppointmentUiState.collectAsStateWithLifecycle()

    TrackScreenViewEvent(screenTagName)

    // Shows whatever dialog the view model's dialog state holds, uses the shared OK text for its
    // positive button, and is also handed the model's navigation events.
    SharedDialogs(
        dialogState = dialogState.value,
        navigationEvents = model.navigationEvents,
        confirmationPositiveText = R.string.alert_ok
    )

    // Both the sheet content and the screen content get the same coroutine scope and sheet state.
    // This lets the screen's continue button open the same sheet that its close button hides.
    ModalBottomSheet(
        skipHalfExpanded = true,
        confirmStateChange = true,
        sheetContent = { coroutineScope, modalBottomSheetState ->
        SummaryModalBottomSheetContent(
            appointment = summaryAppointment.value,
            btnLoading = model.btnLoading,
            onConfirmAppointment = {
                analyticsModal.logConfirm()
                model.onContinueButtonClicked(onNavigateToHomeScreen)
            },
            onCloseBottomSheet = {
                coroutineScope.launch { modalBottomSheetState.hide() }
            }
        )
        },
        screenContent = { coroutineScope, modalBottomSheetState ->
            ScaffoldWithProgressBar(
                20.dp,
                false,
                model.currentStep,
                {
                    // The back event is logged before the navigate-back callback runs.
                    analytics.logBack()
                    onNavigateBackHandler()
                },
                model.setTotalSteps(),
                R.string.winter_checkup_pick_date_title,
                true,
                20.dp
            ) {
                // Unlike the other inputs, the day list is read straight from the model's holder
                // with .value rather than through a lifecycle-collected flow.
                PickTimeBlockOnStoreScreen(
                    innerPadding = it,
                    daysList = model.daysList.value,
                    timeSlotUiState = definedTimeSlots.value,
                    selectedDate = selectedDate.value,
                    selectedAppointmentBlock = selectedTimeSlot.value,
                    onContinueButtonClicked = {
                        analyticsModal.logBottomSheetShow()
                        coroutineScope.launch { modalBottomSheetState.show() }
                    },
                    onDateSelected = model::onDateSelected,
                    onTimeSlotSelected = model::onTimeSlotSelected,
                    onRefreshTimeslots = model::onRefreshTimeslots,
                )
            }
        })



}

/**
 * Stateless layout. Content sits in a column under a bottom button drawn on top in the same box,
 * so each slot-area state reserves space at its bottom.
 */
@Composable
private fun PickTimeBlockOnStoreScreen(
    innerPadding: PaddingValues,
    daysList: List<DateWithSelection>?,
    timeSlotUiState: TimeSlotUiState,
    selectedDate: Date?,
    selectedAppointmentBlock: AppointmentBlock?,
    onContinueButtonClicked: () -> Unit,
    onDateSelected: (Date) -> Unit,
    onTimeSlotSelected: (AppointmentBlock) -> Unit,
    onRefreshTimeslots: () -> Unit
) {
    Box(
        modifier = Modifier.boxWrapperModifier(innerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.innerColumnModifier(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The day picker appears only when a day list exists. Its title is the selected date
            // formatted as full month name and four-digit year in the device locale.
            daysList?.let {
                DayHorizontalPicker(
                    title = selectedDate.parse(
                        "MMMM yyyy",
                        Locale.getDefault()
                    ), items = it, onDateSelected = onDateSelected, selectedDate = selectedDate
                )

            }
            Box(modifier = Modifier.fillMaxSize()) {
                // Any state other than Loading, Success or Error draws nothing in the slot area.
                when (timeSlotUiState) {
                    is TimeSlotUiState.Loading -> {
                        // The 116 dp bottom padding matches the reserve used by the closed and
                        // full views, keeping the spinner clear of the overlaid bottom button.
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(0.dp, 0.dp, 0.dp, 116.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(60.dp), color = Palette.swapBlue
                            )
                        }
                    }
                    is TimeSlotUiState.Success -> {
                        // The Success payload is a pair. The second value is the block list, and
                        // the first is a flag passed on as isStoreClosed. An empty list shows the
                        // closed or full view instead of the picker, whatever that flag says.
                        if (timeSlotUiState.availableAppointmentBlocks.second.isEmpty()) {
                            ShowStoreClosed(isStoreClosed = timeSlotUiState.availableAppointmentBlocks.first)
                        } else {
                            TimeVerticalPicker(
                                modifier = Modifier.padding(0.dp, 24.dp, 0.dp, 0.dp),
                                appointmentBlocks = timeSlotUiState.availableAppointmentBlocks.second.map {
                                    // Every block is wrapped with selected set to false. The
                                    // current choice is passed separately through
                                    // selectedAppointment.
                                    AvailableAppointmentBlockWithSelection(
                                        block = it, selected = false
                                    )
                                },
                                onItemClick = onTimeSlotSelected,
                                selectedAppointment = selectedAppointmentBlock,
                                extraBottomSpace = 115.dp
                            )
                        }
                    }
                    is TimeSlotUiState.Error -> {
                        // Offers a retry that calls the view model's refresh handler to load the
                        // time slots again.
                        NoTimeslotsErrorView(onRefreshTimeslots)
                    }
                    else -> {}
                }
            }
        }
        // Receiving the BoxScope lets the button's modifier place it within the outer box. The
        // button stays disabled until a selected block is present, so the summary sheet cannot
        // open without a chosen slot.
        BottomButton(
            modifier = getHelpButtonModifier(this),
            text = stringResource(id = R.string.swap_confirmation_button),
            onClick = onContinueButtonClicked,
            enabled = selectedAppointmentBlock != null
        )
    }
}

/**
 * True shows the closed icon and texts, and false shows the full icon and texts. Both use the same
 * 116 dp bottom reserve so they stay above the bottom button.
 */
@Composable
private fun ShowStoreClosed(isStoreClosed: Boolean) {
    if (isStoreClosed) {
        FullScreenView(
            icon = R.drawable.ic_closed,
            title = R.string.store_swap_time_picker_closed_title,
            description = R.string.store_swap_time_picker_closed_description,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(0.dp, 0.dp, 0.dp, 116.dp)
        )
    } else {
        FullScreenView(
            icon = R.drawable.ic_full,
            title = R.string.store_swap_time_picker_full_title,
            description = R.string.store_swap_time_picker_full_description,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(0.dp, 0.dp, 0.dp, 116.dp)
        )
    }
}
