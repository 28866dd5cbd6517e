/*
 * Lets the user pick a day and then a time block, and shows a summary bottom sheet before the
 * booking is confirmed. The route collects the view model's state flows in a lifecycle-aware way
 * and passes them to a stateless screen. It wires each screen callback back to a view model
 * method. The screen's confirm button does not book anything itself: it only opens the summary
 * sheet, and the confirm action inside that sheet logs analytics and calls the view model. Shared
 * dialogs and navigation events run alongside the sheet and the scaffold.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.old_planning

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.analytics.get_help.confirmation.AppointmentSummaryBottomSheetAnalyticsDispatcher
import com.norbeto.common.analytics.localAnalyticsHelper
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
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.parse
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Connects the view model to the UI: five flows become Compose state, and the sheet's coroutine
 * scope and state are used to show or hide the summary from callbacks.
 */
@Composable
fun PickTimeBlockOldPlanningRoute(
    mViewModel: PickTimeBlockOldPlanningViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    val selectedDateUiState by mViewModel.selectedDateUiState.collectAsStateWithLifecycle()
    val appointmentBlockUiState by mViewModel.appointmentBlockUiState.collectAsStateWithLifecycle()
    val selectedAppointmentBlock by mViewModel.selectedAppointmentBlock.collectAsStateWithLifecycle()
    val dialogState by mViewModel.dialogState.collectAsStateWithLifecycle()
    val summaryAppointmentUiState by mViewModel.summaryAppointmentUiState.collectAsStateWithLifecycle()

    // Built from the analytics helper provided through the composition local, and used for two
    // events: the summary sheet being shown and the confirm tap inside it.
    val appointmentSummaryAnalyticsHelper =
        AppointmentSummaryBottomSheetAnalyticsDispatcher("appointment_summary")
            .createInteractionInstance(localAnalyticsHelper.current)

    // Passes the view model's resume handler to the app's lifecycle effect helper, so the view
    // model is told when the screen resumes.
    DisposableLifecycleEffect(mViewModel::onLifecycleResume)
    // Takes the view model's navigation events and the current dialog state, and uses the
    // choose-new-timeslot text as the confirmation title.
    SharedDialogs(
        navigationEvents = mViewModel.navigationEvents,
        dialogState = dialogState,
        confirmationTitle = R.string.appointment_confirm_choose_new_timeslot
    )

    // The sheet content reads the summary state and the view model's button loading flag, so the
    // sheet can reflect an in-flight confirmation. Hiding the sheet is a suspend call, which is
    // why it is launched in the sheet's scope.
    ModalBottomSheet(
        skipHalfExpanded = true,
        confirmStateChange = true,
        sheetContent = { coroutineScope, sheetState ->
            SummaryModalBottomSheetContent(
                summaryAppointmentUiState,
                mViewModel.buttonLoading,
                onConfirmAppointment = {
                    appointmentSummaryAnalyticsHelper.logConfirm()
                    mViewModel.onConfirmButtonClicked()
                },
                onCloseBottomSheet = {
                    coroutineScope.launch { sheetState.hide() }
                },
            )
        }
    ) { coroutineScope, sheetState ->
        ScaffoldWithProgressBar(
            20.dp,
            false,
            3,
            {
                // The back event is logged before the back handler is called, so it is recorded
                // ahead of leaving the screen.
                mViewModel.logOnBackNavigation()
                onNavigateBackHandler()
            },
            3,
            R.string.winter_checkup_pick_date_title,
            true,
            20.dp,
        ) { paddingValues ->
            PickTimeBlockOldPlanningScreen(
                paddingValues = paddingValues,
                daysList = mViewModel.daysList,
                selectedDateUiState = selectedDateUiState,
                appointmentBlockUiState = appointmentBlockUiState,
                selectedAppointment = selectedAppointmentBlock,
                onDateSelected = mViewModel::onDateSelected,
                // Confirming opens the appointment summary sheet
                onConfirmButtonClicked = {
                    appointmentSummaryAnalyticsHelper.logBottomSheetShow()
                    coroutineScope.launch { sheetState.show() }
                },
                onTimeSelect = mViewModel::onTimeSelect,
                onRefreshTimeslots = mViewModel::onRefreshTimeslots,
            )
        }
    }
}

/**
 * Keeps no state of its own: the day, the blocks and the current selection all come in as
 * parameters, and every user action is passed back out through the callbacks.
 */
@Composable
private fun PickTimeBlockOldPlanningScreen(
    paddingValues: PaddingValues,
    daysList: List<DateWithSelection>,
    selectedDateUiState: Date,
    appointmentBlockUiState: AppointmentBlockUiState,
    selectedAppointment: AppointmentBlock?,
    onDateSelected: (Date) -> Unit,
    onConfirmButtonClicked: () -> Unit,
    onTimeSelect: (AppointmentBlock) -> Unit,
    onRefreshTimeslots: () -> Unit,
) {
    Box(modifier = Modifier.boxWrapperModifier(paddingValues)) {
        Column(modifier = Modifier.innerColumnModifier()) {
            // The header label is the selected date formatted as "MMMM yyyy" in the default
            // locale: the full month name followed by a four-digit year. It changes whenever a new
            // day is selected.
            DayHorizontalPicker(
                false,
                selectedDateUiState.parse("MMMM yyyy", Locale.getDefault()),
                daysList,
                onDateSelected,
                selectedDateUiState,
            )
            Box(modifier = Modifier.fillMaxSize()) {
                // Only the area below the day picker changes with the load state, so the day
                // picker stays usable while time blocks load or fail.
                when (appointmentBlockUiState) {
                    is AppointmentBlockUiState.Loading -> {
                        // The 116.dp bottom padding matches the offset given to the full view and
                        // to the time list. This keeps the content above the confirm button, which
                        // is drawn over this column in the outer box.
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(bottom = 116.dp)
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(60.dp),
                                color = Palette.swapBlue,
                            )
                        }
                    }

                    is AppointmentBlockUiState.Success -> {
                        // A successful load with no blocks means the day has no free slots, so the
                        // full view is shown instead of an empty list.
                        if (appointmentBlockUiState.appointmentBlock.isEmpty()) {
                            FullScreenView(
                                R.drawable.ic_full,
                                R.string.store_swap_time_picker_full_title,
                                R.string.store_swap_time_picker_full_description,
                                Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(bottom = 116.dp),
                            )
                        } else {
                            TimeVerticalPicker(
                                Modifier.padding(top = 24.dp),
                                appointmentBlockUiState.appointmentBlock.map {
                                    // Every block is wrapped with false. Highlighting therefore
                                    // depends on selectedAppointment, which is passed to the
                                    // picker separately.
                                    AvailableAppointmentBlockWithSelection(it, false)
                                },
                                onTimeSelect,
                                selectedAppointment,
                                116.dp,
                            )
                        }
                    }

                    is AppointmentBlockUiState.Error -> {
                        // On failure, the retry in this view calls the refresh callback to load
                        // the time slots again.
                        NoTimeslotsErrorView(onRefreshTimeslots)
                    }
                }
            }
        }
        // Declared after the column inside the box, so it is drawn on top of it. It stays disabled
        // while selectedAppointment is null, which means the summary sheet can only be opened once
        // a time block has been picked.
        BottomButton(
            modifier = getHelpButtonModifier(),
            onClick = onConfirmButtonClicked,
            text = stringResource(R.string.swap_confirmation_button),
            enabled = selectedAppointment != null,
        )
    }
}
