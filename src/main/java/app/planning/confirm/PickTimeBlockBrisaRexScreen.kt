/*
 * Drives a time-slot picking step. The route collects several state flows from the view model.
 * When the timeslot result is an error, it shows a full-screen message. Otherwise it wraps a
 * scaffold with a progress bar inside a modal bottom sheet that holds the appointment summary. The
 * screen composable shows a spinner or the slot list, plus a bottom button. That button opens the
 * sheet, and the sheet's primary button confirms the appointment through the view model. A warning
 * popup appears while the view state flags an expired slot.
 */
package app.planning.confirm

import com.norbeto.R
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.analytics6.defaultRepositoryProvider as LocalAnalyticsRepository
import app.analytics.screen.ScreenAnalytics
import app.components.lists.TimeslotWithDateVerticalList
import app.config.DisposableLifecycleEffect
import app.dialog.SharedDialog
import app.planning.swap.LogEventKind
import app.planning.swap.TimeslotResult
import app.presentation.modalsheetcontent.summaryModalBottomSheetContent
import app.ui.buttons.BottomButton
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as contentPadding
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as screenContent
import app.ui.theme.Colors
import com.norbeto.data.models.planning_engine.Timeslot
import kotlinx.coroutines.launch
import popup.PopupMessage
import popup.PopupVariant
import ui.components.FullScreenMessage
import ui.components.FullscreenMessageGenericError
import ui.components.ModalBottomSheet
import ui.components.ScaffoldWithProgressBar

/**
 * Chooses a full-screen message from the error kind carried by the result, with retry and
 * help-desk callbacks passed through unchanged.
 */
@Composable
fun ErrorDialogs(
    timeSlotUiState: TimeslotResult,
    onRefreshTimeslots: () -> Unit,
    onCallHelpDeskClicked: () -> Unit
) {
    Box(
        modifier = Modifier.contentPadding(PaddingValues(0.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Callers must pass an ErrorResult, as the route does before calling; the cast throws on
        // any other subtype.
        when ((timeSlotUiState as TimeslotResult.ErrorResult).error) {
            // Empty slots get a maintenance-style message with a retry button and a help-desk
            // link.
            LogEventKind.EMPTY_SLOTS -> FullScreenMessage(
                title = R.string.pick_delivery_please_refresh_your_screen,
                message = R.string.pick_delivery_the_feature_is_down_for_maintenance,
                iconRes = R.drawable.no_data,
                buttonText = R.string.pick_delivery_retry,
                onButtonClicked = onRefreshTimeslots,
                linkText = R.string.pick_delivery_contact_helpdesk,
                onLinkClicked = onCallHelpDeskClicked
            )

            // Generic errors use the shared generic error layout with a retry-later message; any
            // other error kind draws nothing inside the box.
            LogEventKind.GENERIC -> FullscreenMessageGenericError(
                onButtonClicked = onRefreshTimeslots,
                onLinkClicked = onCallHelpDeskClicked,
                message = R.string.pick_delivery_please_retry_later
            )

            else -> Unit
        }
    }
}

/**
 * Owns all view-model wiring so that the screen composable below receives only plain values and
 * callbacks.
 */
@Composable
fun PickTimeBlockBrisaRexRoute(
    viewModel: PlanningConfirmViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val timeSlotState by viewModel.timeSlotUiState.collectAsStateWithLifecycle()
    val planningState by viewModel.viewState.collectAsStateWithLifecycle()
    val detailsState by viewModel.uiState.collectAsStateWithLifecycle()
    val summaryAppointmentState by viewModel.summaryAppointment.collectAsStateWithLifecycle()
    // Kept as a State object rather than delegated, so its value is read inside the sheet-content
    // lambda.
    val bikeTypeUiState = viewModel.jalvoVelState.collectAsStateWithLifecycle()

    // One tracker for this screen records both the time-slot confirmation and the appointment
    // confirmation clicks.
    val interactionInstance = ScreenAnalytics("appointment_summary")
        .tracker(LocalAnalyticsRepository.current)

    // Hands the view model's resume handler to the lifecycle effect.
    DisposableLifecycleEffect(onResume = viewModel::onLifecycleResume)

    // Shows dialogs driven by the details state and the view model's event stream, under the
    // shared oops title.
    SharedDialog(
        viewStates = detailsState,
        events = viewModel.events,
        title = R.string.appointment_summary_oops
    )

    // An error result replaces the whole layout, so neither the header, progress bar, bottom sheet
    // nor expired-slot popup is shown.
    if (timeSlotState is TimeslotResult.ErrorResult) {
        ErrorDialogs(
            timeSlotUiState = timeSlotState,
            onRefreshTimeslots = viewModel::onTryAgainClicked,
            onCallHelpDeskClicked = viewModel::handleOnCallHelpDeskClicked
        )
    } else {
        // The sheet content reads the loading flag too, so its primary button reflects a fetch for
        // the selected slot's details.
        ModalBottomSheet(
            sheetGesturesEnabled = true,
            isSkipHalfExpanded = true,
            sheetContent = { _, _ ->
                summaryModalBottomSheetContent(
                    timeSlotAppointment = summaryAppointmentState,
                    selectedBikeInfo = bikeTypeUiState.value,
                    isFetchingSelectedTimeslotDetails = planningState.loading,
                    onPrimaryButtonClicked = {
                        interactionInstance.trackConfirmAppointmentClicked()
                        viewModel.confirmAppointment()
                    }
                )
            }
        ) { coroutine, sheetState ->
            ScaffoldWithProgressBar(
                currentStep = viewModel.currentStep,
                totalSteps = viewModel.totalSteps,
                onCloseClicked = {
                    viewModel.trackCloseClicked()
                    onNavigateBackHandler()
                },
                headerTitle = R.string.swap_flow,
                showHeader = true,
                horizontalPaddingTopBar = 20.dp,
                horizontalPaddingProgressBar = 20.dp,
                showAllStep = false,
                content = { paddingValues ->
                    Box(Modifier.contentPadding(paddingValues)) {
                        Column(
                            modifier = Modifier.screenContent(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The selected slot and the loading flag both come from the planning
                            // view state, so the button state follows the view model.
                            PickTimeBlockBrisaRexScreen(
                                timeSlotUiState = timeSlotState,
                                selectedTimeslot = planningState.selectedTimeslot,
                                isLoading = planningState.loading,
                                onTimeSlotSelected = viewModel::onTimeSlotSelected,
                                onConfirmButtonClicked = {
                                    interactionInstance.trackTimeSlotConfirmed()
                                    // opens the appointment summary sheet
                                    coroutine.launch { sheetState.show() }
                                },
                            )

                        }
                    }
                }
            )
            // Shown while the expired-slot flag is set; after 5000 ms or on dismissal, the view
            // model is told to clear it.
            PopupMessage(
                show = planningState.showTimeSlotExpiredBanner,
                message = R.string.time_slot_expired,
                variant = PopupVariant.WARNING,
                duration = 5000L,
                onDismissed = viewModel::handleCLosePopUpMessage
            )
        }
    }
}

/**
 * Stateless: it renders only from its arguments and reports selections and the confirm click
 * upward.
 */
@Composable
fun PickTimeBlockBrisaRexScreen(
    timeSlotUiState: TimeslotResult,
    selectedTimeslot: Timeslot?,
    isLoading: Boolean,
    onTimeSlotSelected: (String) -> Unit,
    onConfirmButtonClicked: () -> Unit,
    @StringRes buttonTextRes: Int = R.string.pick_delivery_select_time
) {
    // Used as bottom padding for the spinner and the list so their content ends above the bottom
    // button.
    val buttonHeight = 116.dp
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {

        // An error result falls into the empty branch, leaving only the bottom button visible.
        when (timeSlotUiState) {
            is TimeslotResult.LoadingResult -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = buttonHeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(60.dp),
                        color = Colors.color05,
                    )
                }
            }

            is TimeslotResult.SuccessResult -> {
                // populates the list with the available delivery time slots
                TimeslotWithDateVerticalList(
                    timeSlots = timeSlotUiState.timeslots,
                    selectedTimeSlotId = selectedTimeslot?.id,
                    onTimeSlotSelected = onTimeSlotSelected,
                    bottomPadding = buttonHeight
                )
            }

            else -> {}

        }

        // Declared after the content in the Box so it draws on top of it. It stays disabled until
        // a slot is selected, for example when the selected timeslot is null after a refresh.
        BottomButton(
            modifier = bottomButtonModifier(),
            isLoading = isLoading,
            onClick = onConfirmButtonClicked,
            isEnabled = selectedTimeslot != null,
            text = stringResource(id = buttonTextRes),
        )
    }
}
