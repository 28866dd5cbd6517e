/*
 * Shows a timeslot picker for rescheduling an appointment, driven by three state flows from the
 * view model, with a bottom sheet for confirming the choice. If the timeslot state is an error,
 * error dialogs replace the picker and sheet. Otherwise the user picks a slot and presses
 * continue, which tells the view model and opens the sheet. Confirm or cancel in the sheet closes
 * it again. When the expired-timeslot banner turns on, an open sheet is hidden and a warning popup
 * appears. Dialog states are rendered by SharedDialogs, with AdditionalDialogs passed as the hook
 * for the two timeslot error dialogs.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbeto.R
import com.norbeto.common.viewmodels.TimeSlotsUiState
import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButtonEvents
import com.norbeto.presentation.components.buttons.OnClickEvent
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.modalsheetcontent.AppointmentConfirmationSheetContent
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.components.popup.PopupState
import com.norbeto.presentation.ui.base.DialogStates
import com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning.ErrorDialogs
import com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning.PickTimeBlockBrisaRexScreen
import com.norbeto.presentation.ui.planswap.utils.getFormattedTime
import com.norbeto.presentation.ui.planswap.utils.stripDate
import app.config.DisposableLifecycleEffect

import kotlinx.coroutines.launch

/**
 * Allows the user to reschedule/change their appointment using the planning engine availability.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RescheduleAppointmentPlanningEngineTimePickerRoute(
    model: RescheduleAppointmentTimePickerViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below its active lifecycle state and resumes with the latest value.
    val timeSlotUiState by model.timeSlotsUiState.collectAsStateWithLifecycle()
    val pickTimeBlockViewState by model.pickTimeBlockViewState.collectAsStateWithLifecycle()
    val dialogState by model.dialogState.collectAsStateWithLifecycle()
    // The current configuration is read only to bound the sheet's height relative to the screen
    // height.
    val configuration = LocalConfiguration.current

    // The view model is notified on every resume, including returns from the background, not just
    // on first composition.
    DisposableLifecycleEffect(onResume = model::onLifecycleResume)

    // SharedDialogs sits outside the error branch below, so dialog states can render on top of
    // either the error dialogs or the normal picker content.
    SharedDialogs(
        dialogState = dialogState,
        navigationEvents = model.navigationEvents,
        genericErrorPositiveText = R.string.button_retry,
        additionalDialog = { AdditionalDialogs(it) }
    )

    // While the timeslot state is an error, the sheet and picker are not composed at all. The
    // retry action re-enters this check once the state leaves Error.
    if (timeSlotUiState is TimeSlotsUiState.Error) {
        ErrorDialogs(
            timeSlotUiState = timeSlotUiState,
            onRefreshTimeslots = model::onTryAgainClicked,
            onCallHelpDeskClicked = model::handleOnCallHelpDeskClicked
        )
    } else {
        // Sheet height is clamped between a quarter and three quarters of the screen height. For
        // example, an 800dp screen gives a minimum of 200dp and a maximum of 600dp.
        ModalBottomSheet(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = (configuration.screenHeightDp * 0.25).dp,
                    max = (configuration.screenHeightDp * 0.75).dp
                )
                .wrapContentWidth()
                .wrapContentHeight(unbounded = true)
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            sheetContent = { coroutine, sheetState ->
                SheetContent(
                    events = BottomButtonEvents(
                        top = OnClickEvent(
                            isLoading = pickTimeBlockViewState.loading,
                            onClick = {
                                model.onConfirmBottomSheet {
                                    // The sheet is hidden only if the view model invokes this
                                    // callback, so confirming leaves the sheet open whenever the
                                    // view model does not call it.
                                    coroutine.launch {
                                        sheetState.hide()
                                    }
                                }
                            }
                        ),
                        bottom = OnClickEvent(
                            onClick = {
                                model.onCancelBottomSheetClicked()
                                coroutine.launch {
                                    // Cancel notifies the view model first and then hides the
                                    // sheet unconditionally.
                                    sheetState.hide()
                                }
                            }
                        )
                    ),
                    selectedTimeslot = pickTimeBlockViewState.selectedTimeslot,
                    location = pickTimeBlockViewState.location,
                )
            },
            screenContent = { coroutine, sheetState ->
                LaunchedEffect(pickTimeBlockViewState.showTimeSlotExpiredBanner) {
                    // The effect restarts whenever the banner flag changes. It hides the sheet
                    // only when the flag has just become true and the sheet is showing, so a flag
                    // turning false, or a sheet that is already hidden, causes no action.
                    if (pickTimeBlockViewState.showTimeSlotExpiredBanner && sheetState.isVisible) {
                        coroutine.launch { sheetState.hide() }
                    }
                }

                ScaffoldWithTopAppBar(
                    enableDefaultScreenPadding = false,
                    topBarPadding = 20.dp,
                    title = R.string.appointment_time_picker_title,
                    showSubTitle = false,
                    onNavigateBack = {
                        model.onBackButtonClick()
                        onNavigateBackHandler()
                    }
                ) {
                    // Bottom padding comes from the scaffold's content padding, so the picker
                    // stays clear of whatever the scaffold reserves at the bottom.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = 20.dp,
                                end = 20.dp,
                                bottom = it.calculateBottomPadding()
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The picker shares the selected timeslot and loading flag with the sheet,
                        // so both show the same selection and button loading state.
                        PickTimeBlockBrisaRexScreen(
                            timeSlotUiState = timeSlotUiState,
                            timeslot = pickTimeBlockViewState.selectedTimeslot,
                            btnLoading = pickTimeBlockViewState.loading,
                            onTimeSlotSelected = model::onTimeSlotSelected,
                            onConfirmButtonClicked = {
                                model.onContinueButtonClicked()
                                coroutine.launch {
                                    // The sheet opens only after the view model has been told
                                    // about the continue click. Both calls run in the same click
                                    // handler, in that order.
                                    sheetState.show()
                                }
                            },
                            btnResId = R.string.appointment_time_picker_continue_button,
                        )
                    }
                }

                PopupMessage(
                    visible = pickTimeBlockViewState.showTimeSlotExpiredBanner,
                    state = PopupState.WARNING,
                    message = R.string.appointment_time_picker_popup_refreshed_timeslots_text,
                    duration = 5000L,
                    onDismiss = model::handleCLosePopUpMessage
                )
            }
        )
    }
}

/**
 * The confirmation sheet body is drawn only when both a timeslot and a location are present.
 * Otherwise the sheet is empty.
 */
@Composable
private fun SheetContent(
    events: BottomButtonEvents,
    selectedTimeslot: Timeslot?,
    location: Location?
) {
    // Both values come from the view-state, and either may still be null before a slot is chosen
    // or the location is loaded.
    if (selectedTimeslot != null && location != null) {
        // The date line uses the pattern "EEEE, dd MMMM yyyy", which gives the full weekday, day,
        // full month and year. The time line fills a string template with the formatted start and
        // end times and prefixes it with a single space.
        AppointmentConfirmationSheetContent(
            buttons = events,
            location = location.toFormattedString(),
            date = selectedTimeslot.startTime.stripDate("EEEE, dd MMMM yyyy"),
            time = " " + stringResource(
                id = R.string.appointment_confirm_timeslot_template,
                selectedTimeslot.startTime.getFormattedTime("yyyy-MM-dd'T'HH:mm:ss"),
                selectedTimeslot.endTime.getFormattedTime("yyyy-MM-dd'T'HH:mm:ss")
            )
        )
    }
}

/**
 * Maps only the two timeslot error states to styled dialogs that share the same look and positive
 * button text and differ only in title and description. Every other state yields Unit and draws
 * nothing. Each dialog's actions come from its state object.
 */
@Composable
internal fun AdditionalDialogs(dialogState: DialogStates) = when (dialogState) {
    is ModalErrorStates.TimeSlotExpired -> CustomDialog.Default(
        title = stringResource(id = R.string.appointment_confirm_timeslot_expired_title),
        description = stringResource(id = R.string.appointment_confirm_timeslot_expired_subtitle),
        positiveText = stringResource(id = R.string.appointment_confirm_choose_new_timeslot),
        isNewColors = true,
        isNewContentColors = true,
        isNewBorderColor = true,
        roundedCornerShape = RoundedCornerShape(40.dp),
        actions = dialogState.actions
    )

    is ModalErrorStates.TimeSlotUnavailable -> CustomDialog.Default(
        title = stringResource(id = R.string.appointment_confirm_timeslot_unavailable_error_title),
        description = stringResource(id = R.string.appointment_confirm_timeslot_unavailable_error_subtitle),
        positiveText = stringResource(id = R.string.appointment_confirm_choose_new_timeslot),
        isNewColors = true,
        isNewContentColors = true,
        isNewBorderColor = true,
        roundedCornerShape = RoundedCornerShape(40.dp),
        actions = dialogState.actions
    )

    else -> Unit
}
