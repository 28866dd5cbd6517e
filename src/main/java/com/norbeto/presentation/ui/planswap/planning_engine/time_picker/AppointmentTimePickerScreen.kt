/*
 * Builds the appointment time-picker screen in Compose, with a bottom sheet that holds the main
 * content and shows a confirmation panel. AppointmentTimePickerScreen reads the view model's
 * state, sends phone-call events to the dialer helper, and passes the current modal error state to
 * Dialogs, which picks a dialog for each error case. The sheet's confirm and cancel buttons give
 * the sheet's coroutine scope and modal state to onConfirmClicked and onCancelClicked. Timeslots
 * groups slots by calendar day above a continue button, and TimeslotItem draws one slot whose
 * colors depend on whether it is selected.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.data.models.planning_engine.Timeslot
import com.norbeto.presentation.components.FullScreenMessage
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.buttons.BottomButtonEvents
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.components.buttons.OnClickEvent
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.components.modalsheetcontent.AppointmentConfirmationSheetContent
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.planswap.utils.getFormattedTime
import com.norbeto.presentation.ui.planswap.utils.stripDate
import com.norbeto.utils.openCallActivityWithPhoneNumber

/**
 * Entry composable for the screen; the sheet and the screen content both read the same collected
 * state, so a change in the view model recomposes both.
 */
@ExperimentalMaterialApi
@Composable
internal fun AppointmentTimePickerScreen(
    viewModel: AppointmentTimePickerViewModel,
    onBackButton: () -> Unit
) {
    // The State holder, not its value, is kept so lambdas and child composables read state.value
    // when they run and see the latest emission.
    val state = viewModel.state.collectAsState()
    val localContext = LocalContext.current
    val config = LocalConfiguration.current

    // Each value emitted here is used as a phone number and opened in the call activity with the
    // current context.
    viewModel.navigateToNativeCallActivity.collect { openCallActivityWithPhoneNumber(it, localContext) }

    // will display if the current ModalErrorState is wrapped in a dialog
    Dialogs(state.value.modalState)

    // Sheet height stays between a quarter and three quarters of the screen, e.g. an 800dp screen
    // gives 200dp to 600dp, while wrapContentHeight(unbounded = true) lets the content measure
    // without that maximum.
    val modalMod = Modifier
        .fillMaxWidth()
        .heightIn(
            min = (config.screenHeightDp * .25).dp,
            max = (config.screenHeightDp * .75).dp
        )
        .wrapContentWidth()
        .wrapContentHeight(unbounded = true)
    // Top and side padding is 24dp, and there is none at the bottom so the sheet content sits on
    // the screen edge.
    ModalBottomSheet(
        modifier = modalMod.padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 0.dp),
        sheetContent = { coroutineScope, modalState ->
            val bottomButtonEvents = BottomButtonEvents(
                top = OnClickEvent(
                    isLoading = state.value.isConfirming,
                    onClick = { onConfirmClicked(viewModel, coroutineScope, modalState) }
                ),
                bottom = OnClickEvent(
                    onClick = { onCancelClicked(viewModel, coroutineScope, modalState) }
                )
            )
            // the sheet is only shown once both a timeslot and a location are known
            state.value.selectedTimeslot?.let { timeslot ->
                state.value.location?.let { location ->
                    val appointmentTime = " " + stringResource(
                        R.string.appointment_confirm_timeslot_template,
                        timeslot.startTime.getFormattedTime("yyyy-MM-dd'T'HH:mm:ss"),
                        timeslot.endTime.getFormattedTime("yyyy-MM-dd'T'HH:mm:ss")
                    )
                    // The date line uses the full weekday and month name, and the time string
                    // starts with a space added before the formatted start-end template.
                    AppointmentConfirmationSheetContent(
                        buttons = bottomButtonEvents,
                        location = location.toFormattedString(),
                        date = timeslot.startTime.stripDate("EEEE, dd MMMM yyyy"),
                        time = appointmentTime
                    )
                }
            }
        },
        screenContent = { coroutineScope, modalState ->
            AppTheme {
                // Passing state rather than state.value lets the content read fresh values without
                // this function recomposing the lambda.
                AppointmentTimePickerScreenContent(onBackButton, state, viewModel, coroutineScope, modalState)
            }
        }
    )
}

/**
 * Only the three named error states draw a dialog; None and any other state draw nothing.
 */
@Composable
@ExperimentalMaterialApi
fun Dialogs(modalState: ModalErrorStates) {
    when (modalState) {
        is ModalErrorStates.TimeSlotExpired -> {
            // The dismiss and positive lambdas are empty, so what the buttons do depends on the
            // actions carried by the error state.
            CustomDialog.Default(
                onDismissRequest = {},
                title = stringResource(R.string.appointment_confirm_timeslot_expired_title),
                description = stringResource(R.string.appointment_confirm_timeslot_expired_subtitle),
                onClickPositive = {},
                positiveText = stringResource(R.string.appointment_confirm_choose_new_timeslot),
                true,
                true,
                true,
                RoundedCornerShape(40.dp),
                actions = modalState.actions
            )
        }

        is ModalErrorStates.TimeSlotUnavailable -> {
            // Same layout and button text as the expired case, with only the title and subtitle
            // changed.
            CustomDialog.Default(
                onDismissRequest = {},
                title = stringResource(R.string.appointment_confirm_timeslot_unavailable_error_title),
                description = stringResource(R.string.appointment_confirm_timeslot_unavailable_error_subtitle),
                onClickPositive = {},
                positiveText = stringResource(R.string.appointment_confirm_choose_new_timeslot),
                true,
                true,
                true,
                RoundedCornerShape(40.dp),
                actions = modalState.actions
            )
        }
        is ModalErrorStates.GenericError -> {
            // Unlike the timeslot errors, the generic error uses the two-button Action variant,
            // with retry and helpdesk text, and again takes its behaviour from modalState.actions.
            CustomDialog.Action(
                onDismissRequest = {},
                title = stringResource(R.string.full_screen_message_generic_error_title),
                description = stringResource(R.string.full_screen_message_generic_error_subtitle),
                onClickPositive = {},
                positiveText = stringResource(R.string.button_retry),
                onClickNegative = {},
                negativeText = stringResource(R.string.button_helpdesk),
                true,
                true,
                true,
                RoundedCornerShape(40.dp),
                actions = modalState.actions
            )
        }
        is ModalErrorStates.None -> Unit
        else -> {
            // handle all other dialogs here
        }
    }
}

/**
 * Full-screen fallback for a fully booked calendar, with retry on the top button and helpdesk on
 * the bottom.
 */
@Composable
internal fun EmptyTimeslots(onTryAgainClicked: () -> Unit, onHelpdeskClicked: () -> Unit) {
    // Both callbacks are passed straight through, so retry and helpdesk handling stay with the
    // caller.
    FullScreenMessage(
        title = R.string.appointment_time_picker_fully_booked_title,
        description = R.string.appointment_time_picker_fully_booked_subtitle,
        icon = R.drawable.ic_calendar,
        topButtonText = R.string.button_retry,
        topButtonOnClick = onTryAgainClicked,
        bottomButtonText = R.string.button_helpdesk,
        bottomButtonOnClick = onHelpdeskClicked
    )
}

/**
 * selectedTimeslotId marks which slot TimeslotGroup draws as selected, and every slot click
 * reports its id through onTimeslotClicked.
 */
@Composable
internal fun Timeslots(
    timeslots: List<Timeslot>,
    selectedTimeslotId: String,
    onTimeslotClicked: (String) -> Unit,
    onContinueClicked: () -> Unit,
    continueButtonEnabled: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sorting before groupBy keeps each day's slots in start order, and because groupBy keeps
        // first-seen key order the days also come out in order, e.g. Tue 10:00, Mon 14:00, Mon
        // 09:00 become Monday [09:00, 14:00] then Tuesday [10:00].
        val groupedTimeslots =
            timeslots.sortedBy { it.startTime }
                .groupBy { it.startTime.stripDate("EEEE, dd MMMM yyyy") }.toList()

        // weight(1f) gives the list all the height left after the button column, so the continue
        // button stays at the bottom while the list scrolls.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // The item itself is ignored; TimeslotGroup gets the whole grouped list and the index
            // and looks up its own day.
            itemsIndexed(groupedTimeslots) { index, _ ->
                TimeslotGroup(groupedTimeslots, index, selectedTimeslotId, onTimeslotClicked)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Whether the button can be pressed is decided by the caller through
            // continueButtonEnabled.
            CustomButton.PrimaryButtonLarge(
                text = stringResource(id = R.string.appointment_time_picker_continue_button),
                onClick = onContinueClicked,
                modifier = Modifier,
                enabled = continueButtonEnabled,
                false,
                true,
                true,
                true,
                shape = RoundedCornerShape(50.dp)
            )
        }
    }
}

/**
 * A selected slot gets the active-status color for its background and border, and an unselected
 * one a white background with a gray border.
 */
@Composable
private fun TimeslotItem(timeslot: Timeslot, selected: Boolean, onClick: () -> Unit) {
    // Zero elevation and zero content padding let the Card fill the whole button, so the card's
    // colors and border are what the user sees.
    Button(
        onClick = onClick,
        modifier = Modifier.padding(bottom = 8.dp),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = RoundedCornerShape(3.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) Palette.activeStatus else Palette.white,
            contentColor = if (selected) Palette.activeStatus else Palette.white
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The Card repeats the selection color of the button and adds the one-pixel-wide border
        // that marks selection.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            backgroundColor = if (selected) Palette.activeStatus else Palette.white,
            border = BorderStroke(1.dp, if (selected) Palette.activeStatus else Palette.borderGray),
            content = {
                TimeslotItemContent(timeslot)
            }
        )
    }
}
