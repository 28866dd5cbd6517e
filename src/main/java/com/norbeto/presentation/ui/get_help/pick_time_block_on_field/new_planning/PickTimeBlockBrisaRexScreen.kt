/*
 * Compose UI for picking a timeslot and confirming an appointment, fed by four state flows from a
 * Hilt-provided view model. The route either shows a full-screen error for an error state, or it
 * shows a modal bottom sheet whose body is the scaffold with the slot list. Picking a slot reports
 * its id to the view model. The screen's bottom button only logs analytics and opens the summary
 * sheet, and the sheet's confirm button is what calls onConfirmButtonClicked. The view model's
 * loading flag drives the spinner on both buttons.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.analytics.get_help.confirmation.AppointmentSummaryBottomSheetAnalyticsDispatcher
import com.norbeto.common.analytics.LocalAnalyticsHelper
import com.norbeto.common.viewmodels.TimeSlotErrorState
import com.norbeto.common.viewmodels.TimeSlotsUiState
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.presentation.components.FullScreenMessage
import com.norbeto.presentation.components.FullscreenMessageGenericError
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.lists.TimeslotWithDateVerticalList
import com.norbeto.presentation.components.modalsheetcontent.SummaryModalBottomSheetContent
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.components.popup.PopupState
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier
import app.config.DisposableLifecycleEffect
import kotlinx.coroutines.launch

/**
 * Stateful entry point that connects view model flows and callbacks to the stateless screen below,
 * and passes onNavigateBackHandler to the caller for the actual back navigation.
 */
@Composable
fun PickTimeBlockBrisaRexRoute(
    mViewModel: PickTimeBlockBrisaRexViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    // Each flow is collected with lifecycle awareness, and every new emission recomposes this
    // route.
    val timeSlotsUiState by mViewModel.timeSlotsUiState.collectAsStateWithLifecycle()
    val viewState by mViewModel.pickTimeBlockViewState.collectAsStateWithLifecycle()
    val dialogState by mViewModel.dialogState.collectAsStateWithLifecycle()
    val summaryAppointmentUiState by mViewModel.summaryAppointmentUiState.collectAsStateWithLifecycle()

    // The dispatcher is built from the analytics helper in the current composition, under the
    // "appointment_summary" name. Both the sheet-show event and the confirm event below are logged
    // through it.
    val summaryBottomSheetAnalyticsHelper = AppointmentSummaryBottomSheetAnalyticsDispatcher("appointment_summary")
        .createInteractionInstance(LocalAnalyticsHelper.current)

    // The view model is told each time the lifecycle resumes; what it does then lives in the view
    // model.
    DisposableLifecycleEffect(
        onResume = mViewModel::onLifecycleResume,
    )

    // Dialogs run alongside both branches below and react to dialogState and the view model's
    // navigation events.
    SharedDialogs(
        dialogState = dialogState,
        navigationEvents = mViewModel.navigationEvents,
        confirmationTitle = R.string.appointment_confirm_choose_new_timeslot,
    )

    // In the error branch, the sheet, scaffold, back button and popup are all left out. Only
    // ErrorDialogs is drawn, and it receives the state already checked here as Error.
    if (timeSlotsUiState is TimeSlotsUiState.Error) {
        ErrorDialogs(
            timeSlotUiState = timeSlotsUiState,
            onCallHelpDeskClicked = mViewModel::handleOnCallHelpDeskClicked,
            onRefreshTimeslots = mViewModel::onTryAgainClicked,
        )
    } else {
        // The sheet and screen lambdas share the same scope and sheet state, so the screen can
        // open the sheet and the sheet can hide itself.
        ModalBottomSheet(
            confirmStateChange = true,
            skipHalfExpanded = true,
            sheetContent = { scope, modalBottomSheetState ->
                SummaryModalBottomSheetContent(
                    appointment = summaryAppointmentUiState,
                    btnLoading = viewState.loading,
                    onConfirmAppointment = {
                        summaryBottomSheetAnalyticsHelper.logConfirm()
                        mViewModel.onConfirmButtonClicked()
                    },
                    onCloseBottomSheet = { scope.launch { modalBottomSheetState.hide() } },
                )
            },
            screenContent = { scope, modalBottomSheetState ->
                ScaffoldWithProgressBar(
                    20.dp,
                    false,
                    3,
                    {
                        // The view model hears about the back click before the caller navigates
                        // away.
                        mViewModel.onBackButtonClick()
                        onNavigateBackHandler()
                    },
                    3,
                    R.string.location_swap_time_picker_title,
                    true,
                    20.dp,
                ) { paddingValues ->
                    Box(modifier = Modifier.boxWrapperModifier(paddingValues)) {
                        Column(
                            modifier = Modifier.innerColumnModifier(),
                        ) {
                            // Confirming here does not book anything. It logs the sheet-show event
                            // and opens the summary sheet, where the real confirmation happens.
                            PickTimeBlockBrisaRexScreen(
                                timeSlotUiState = timeSlotsUiState,
                                timeslot = viewState.selectedTimeslot,
                                btnLoading = viewState.loading,
                                onTimeSlotSelected = mViewModel::onTimeSlotSelected,
                                onConfirmButtonClicked = {
                                    summaryBottomSheetAnalyticsHelper.logBottomSheetShow()
                                    scope.launch { modalBottomSheetState.show() }
                                },
                            )
                        }
                    }
                }
                PopupMessage(
                    R.string.appointment_time_picker_popup_refreshed_timeslots_text,
                    viewState.showTimeSlotExpiredBanner,
                    mViewModel::handleCLosePopUpMessage,
                    duration = 5000L,
                    state = PopupState.WARNING,
                )
            },
        )
    }
}

/**
 * Stateless body: a spinner while loading, the grouped slot list on success, and a bottom button
 * drawn over them in the same Box. The spinner's bottom padding and the list's bottomPadding are
 * both 116.dp, which keeps that content clear of the button.
 */
@Composable
fun PickTimeBlockBrisaRexScreen(
    timeSlotUiState: TimeSlotsUiState,
    timeslot: Timeslot?,
    btnLoading: Boolean,
    onTimeSlotSelected: (String) -> Unit,
    onConfirmButtonClicked: () -> Unit,
    btnResId: Int = R.string.swap_confirmation_button,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // A state that is neither Loading nor Success shows no spinner and no list, leaving only
        // the button.
        if (timeSlotUiState is TimeSlotsUiState.Loading) {
            Column(modifier = Modifier.align(Alignment.Center).padding(bottom = 116.dp)) {
                CircularProgressIndicator(
                    modifier = Modifier.size(60.dp),
                    color = Palette.swapBlue,
                )
            }
        }
        // The selected timeslot's id, or null when nothing is selected, is passed so the list can
        // mark the current choice.
        if (timeSlotUiState is TimeSlotsUiState.Success) {
            TimeslotWithDateVerticalList(
                timeSlotsGroup = timeSlotUiState.timeslots,
                timeSlotId = timeslot?.id,
                onTimeSlotSelected = onTimeSlotSelected,
                bottomPadding = 116.dp,
            )
        }
        // The button stays disabled until a timeslot is selected, so the summary sheet cannot open
        // without one.
        BottomButton(
            getHelpButtonModifier(),
            btnLoading,
            onConfirmButtonClicked,
            enabled = timeslot != null,
            text = stringResource(btnResId),
        )
    }
}

/**
 * Precondition: timeSlotUiState must be TimeSlotsUiState.Error, because the cast below throws for
 * any other state. The route only calls this inside its Error check.
 */
@Composable
fun ErrorDialogs(
    timeSlotUiState: TimeSlotsUiState,
    onRefreshTimeslots: () -> Unit,
    onCallHelpDeskClicked: () -> Unit,
) {
    Box(modifier = Modifier.boxWrapperModifier(PaddingValues(0.dp))) {
        // The explicit cast is needed because the caller's state is a delegated property, and
        // Kotlin cannot smart-cast it. Error values other than the two handled below render only
        // the empty Box.
        when ((timeSlotUiState as TimeSlotsUiState.Error).error) {
            // A generic failure offers a retry, which refetches through onRefreshTimeslots, plus a
            // helpdesk call.
            TimeSlotErrorState.GENERIC ->
                FullscreenMessageGenericError(
                    onTryAgainClicked = onRefreshTimeslots,
                    onHelpdeskClicked = onCallHelpDeskClicked,
                    description = R.string.appointment_time_picker_generic_error_subtitle,
                )

            // When no slots are available, a fully booked message appears with the same two
            // actions: retry as the top button and helpdesk as the bottom button.
            TimeSlotErrorState.EMPTY_SLOTS ->
                FullScreenMessage(
                    title = R.string.appointment_time_picker_fully_booked_title,
                    description = R.string.appointment_time_picker_fully_booked_subtitle,
                    icon = R.drawable.ic_calendar,
                    topButtonText = R.string.button_retry,
                    topButtonOnClick = onRefreshTimeslots,
                    bottomButtonText = R.string.button_helpdesk,
                    bottomButtonOnClick = onCallHelpDeskClicked,
                )
            else -> {}
        }
    }
}
