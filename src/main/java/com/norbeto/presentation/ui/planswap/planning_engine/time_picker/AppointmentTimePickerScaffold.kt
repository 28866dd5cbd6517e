/*
 * Renders the appointment time picker screen in a Scaffold with a top bar, picking one body from
 * the view model state: an error screen, nothing while loading, an empty-timeslots screen, or the
 * selectable timeslot list. User actions are routed back to view model methods. Confirming a
 * timeslot calls timeslotConfirm and then opens the bottom sheet through the given coroutine
 * scope. A warning popup about refreshed timeslots sits in the same Box, after whichever body is
 * shown.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norbeto.R
import com.norbeto.presentation.components.FullscreenMessageGenericError
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.components.popup.PopupState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reading screenState.value during composition makes this composable recompose whenever the view
 * model publishes a new state.
 */
@Composable
private fun AppointmentTimePickerScaffold(
    onBackButton: () -> Unit,
    screenState: State<AppointmentTimePickerViewModelState>,
    viewModel: AppointmentTimePickerViewModel,
    coroutine: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    Scaffold(
        topBar = {
            AppointmentTimePickerTopBar(onBackButton)
        }
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding.calculateBottomPadding()), contentAlignment = Alignment.TopStart) {
            // The when picks the body and PopupMessage follows it, so the popup is composed in
            // every branch.
            screenState.value.let {
                when {
                    // Branch order sets priority: error beats loading, so a state with error set
                    // and loading true shows the error screen.
                    it.error != null -> {
                        FullscreenMessageGenericError(
                            description = R.string.appointment_time_picker_generic_error_subtitle,
                            onTryAgainClicked = viewModel::onTryAgainClicked,
                            onHelpdeskClicked = viewModel::onHelpdeskClicked
                        )
                    }
                    // While loading, the Box has no body and only the popup can appear.
                    it.loading -> {
                        /* no content */
                    }
                    // Reached only when there is no error and loading is false.
                    it.noTimeslotsAvailable -> {
                        EmptyTimeslots(
                            onRetryClick = viewModel::emptyTimeslotsRetry,
                            onBackButtonClick = viewModel::emptyTimeslotsBack
                        )
                    }
                    else -> {
                        // The selected id and showConfirmButton both come from selectedTimeslot,
                        // so the confirm button appears only after a slot is picked. On confirm,
                        // timeslotConfirm runs first, and sheetState.show() is launched in the
                        // coroutine scope because it is a suspend function.
                        Timeslots(
                            timeslots = it.timeslots,
                            selectedTimeslotId = screenState.value.selectedTimeslot?.id,
                            onTimeslotSelected = viewModel::onTimeslotSelected,
                            onTimeslotConfirmed = {
                                viewModel.timeslotConfirm()
                                coroutine.launch { sheetState.show() }
                            },
                            showConfirmButton = screenState.value.selectedTimeslot != null
                        )
                    }
                }

                // Visibility follows showTimeslotsRefreshedBanner, and dismissing calls
                // onHideTimeslotsRefreshed, which lets the view model clear that flag.
                PopupMessage(
                    message = R.string.appointment_time_picker_popup_refreshed_timeslots_text,
                    visible = screenState.value.showTimeslotsRefreshedBanner,
                    onDismiss = viewModel::onHideTimeslotsRefreshed,
                    duration = 5000,
                    state = PopupState.WARNING,
                )
            }
        }
    }
}
