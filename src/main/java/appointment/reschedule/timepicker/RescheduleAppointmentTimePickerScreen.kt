/*
 * Builds the reschedule time-picker route from three view-model state flows: a timeslot result, a
 * selection view state and a dialog state. An error result swaps the whole screen for error
 * dialogs. Otherwise a scaffold with the timeslot selector sits under a modal bottom sheet.
 * Pressing continue records the selection and opens the sheet, which shows the chosen time and
 * location with confirm and cancel buttons. The expired-timeslot flag both hides the sheet and
 * shows a warning popup, and two extra dialog kinds are drawn through the shared dialog host.
 */
package appointment.reschedule.timepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.buttons.OnClickEvent
import app.ui.buttons.BottomButtonEvents
import com.norbeto.R
import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.Timeslot
import dialog.ConfirmationDialog
import app.dialog.SharedDialog
import app.config.DisposableLifecycleEffect
import kotlinx.coroutines.launch
import popup.PopUpMessage
import popup.PopupVariant
import app.planning.swap.TimeslotResult
import ui.components.ModalBottomSheet
import ui.components.ScaffoldWithTopAppBar
import sheet.SheetContentTitle
import viewmodel.DialogState
import app.planning.confirm.PickTimeBlockBrisaRexScreen as TimeslotSelector
import app.planning.confirm.ErrorDialogs as showErrorDialogs
import app.config.formatDate
import com.norbeto.presentation.ui.planswap.utils.getFormattedTime as formatHours

/**
 * Navigating back from the app bar calls viewModel.onBackClicked before onNavigateBackHandler, so
 * the view model hears of the exit before the caller navigates away.
 */
@Composable
fun RescheduleAppointmentPlanningEngineTimePickerRoute(
    viewModel: RescheduleAppointmentViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val screenState by viewModel.timeSlotUiState.collectAsStateWithLifecycle()
    val timeBlockScreenState by viewModel.viewState.collectAsStateWithLifecycle()
    val errorDialogState by viewModel.uiState.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current

    DisposableLifecycleEffect(onResume = viewModel::onLifecycleResume)
    // The shared host draws the dialog state with a retry label, and the trailing lambda draws any
    // further dialog kinds this screen defines.
    SharedDialog(errorDialogState, viewModel.events, positiveResId = R.string.button_retry) {
        AdditionalDialogs(it)
    }

    // The error branch replaces the sheet and scaffold entirely, so no selector or sheet is
    // composed while the result is an error.
    if (screenState is TimeslotResult.ErrorResult) {
        showErrorDialogs(screenState, viewModel::onTryAgainClicked, viewModel::handleOnCallHelpDeskClicked)
    } else {
        // The height is held between a quarter and three quarters of the screen height, so an 800
        // dp screen gives 200 dp to 600 dp.
        ModalBottomSheet(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = (configuration.screenHeightDp * 0.25).dp,
                    max = (configuration.screenHeightDp * 0.75).dp,
                )
                .wrapContentSize(unbounded = false)
                .wrapContentHeight(unbounded = true)
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            sheetContent = { coroutine, sheetState ->
                SheetContent(
                    buttonEvents = BottomButtonEvents(
                        OnClickEvent(
                            isLoading = timeBlockScreenState.loading,
                            onClick = {
                                viewModel.confirmAppointment { coroutine.launch { sheetState.hide() } }
                            },
                        ),
                        OnClickEvent(
                            onClick = {
                                viewModel.cancelConfirmation()
                                coroutine.launch { sheetState.hide() }
                            },
                        ),
                    ),
                    timeslot = timeBlockScreenState.selectedTimeslot,
                    location = timeBlockScreenState.location,
                )
            },
            scaffoldMainContent = { coroutine, sheetState ->
                // Hide the sheet while the limited selections message is shown
                LaunchedEffect(timeBlockScreenState.showTimeSlotExpiredBanner) {
                    // The effect reruns only when the flag changes, and the visibility check skips
                    // calling hide on a sheet that is already closed.
                    if (timeBlockScreenState.showTimeSlotExpiredBanner && sheetState.isVisible) {
                        coroutine.launch { sheetState.hide() }
                    }
                }
                ScaffoldWithTopAppBar(
                    isLoading = false,
                    appBarHorizontalPadding = 20.dp,
                    appBarTitle = R.string.appointment_time_picker_title,
                    showAppBarDivider = false,
                    onClickNavigationArrow = {
                        viewModel.onBackClicked()
                        onNavigateBackHandler()
                    },
                    screenContent = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 20.dp, end = 20.dp, bottom = it.calculateBottomPadding()),
                        ) {
                            // Arguments are positional: the timeslot result, the current
                            // selection, the loading flag, the selection callback, the continue
                            // callback and the button label, in the order the selector expects.
                            TimeslotSelector(
                                screenState,
                                timeBlockScreenState.selectedTimeslot,
                                timeBlockScreenState.loading,
                                viewModel::onTimeSlotSelected,
                                {
                                    // The view model is told about the selection before the sheet
                                    // opens, and show runs in the sheet's coroutine scope because
                                    // it suspends.
                                    viewModel.addSelectedTimeslot()
                                    coroutine.launch { sheetState.show() }
                                },
                                R.string.appointment_time_picker_continue_button,
                            )
                        }
                    },
                )
                PopUpMessage(message = R.string.appointment_time_picker_popup_refreshed_timeslots_text,
                    displayMessage = timeBlockScreenState.showTimeSlotExpiredBanner,
                    onDismissMessage = viewModel::handleCLosePopUpMessage,
                    displayTime = 5000,
                    popupVariant = PopupVariant.WARNING)
            },
        )
    }
}

/**
 * Only TimeSlotExpired and TimeSlotUnavailable draw anything. Both use a cancel button, can be
 * dismissed by touching outside and take only onConfirm from the state. Every other dialog state
 * is left to the shared host.
 */
@Composable
private fun AdditionalDialogs(dialog: DialogState) {
    when (dialog) {
        is TimeSlotExpired -> ConfirmationDialog.Show(title = stringResource(R.string.appointment_confirm_timeslot_expired_title), body = stringResource(R.string.appointment_confirm_timeslot_expired_subtitle), showCancelButton = true, confirmButtonText = stringResource(R.string.appointment_confirm_button_confirm), cancelable = true, canceledOnTouchOutside = true, shape = RoundedCornerShape(40.dp), onConfirm = dialog.onConfirm)
        is TimeSlotUnavailable -> ConfirmationDialog.Show(title = stringResource(R.string.appointment_confirm_timeslot_unavailable_error_title), body = stringResource(R.string.appointment_confirm_timeslot_unavailable_error_subtitle), showCancelButton = true, confirmButtonText = stringResource(R.string.appointment_confirm_button_confirm), cancelable = true, canceledOnTouchOutside = true, shape = RoundedCornerShape(40.dp), onConfirm = dialog.onConfirm)
        else -> {}
    }
}

@Composable
private fun SheetContent(
    buttonEvents: BottomButtonEvents,
    timeslot: Timeslot?,
    location: Location?,
) {
    // If either the timeslot or the location is null, the sheet body composes nothing and only the
    // sheet container remains.
    if (timeslot != null && location != null) {
        // A leading space is prepended to the filled template. Each timestamp is passed to
        // formatHours together with the same date-time pattern string.
        val time = " " + stringResource(
            R.string.appointment_confirm_timeslot_template,
            formatHours(timeslot.startTime, "yyyy-MM-dd'T'HH:mm:ss"),
            formatHours(timeslot.endTime, "yyyy-MM-dd'T'HH:mm:ss"),
        )

        // The subtitle is the start time formatted as a full weekday and date, and the footer is
        // the location's own formatted string.
        SheetContentTitle(
            onButtonClick = buttonEvents,
            textSheetFooter = location.toFormattedString(),
            subTitle = formatDate(timeslot.startTime, "EEEE, dd MMMM yyyy"),
            title = time,
        )
    }
}

/** The screen's own dialogs, under the name RescheduleComposables calls them by. */
@Composable
internal fun showAdditionalDialogs(dialog: DialogState) = AdditionalDialogs(dialog)
