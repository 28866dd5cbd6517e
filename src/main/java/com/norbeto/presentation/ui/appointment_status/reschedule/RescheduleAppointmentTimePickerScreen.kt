/*
 * Draws the reschedule time picker: a day strip and a list of time blocks taken from the view
 * model's state, a bottom button that opens a confirmation sheet, and shared error dialogs. Screen
 * state and dialog state are collected from flows, and every user action goes back to the view
 * model through methods such as selectDay, onTimeSelect, onConfirmClick and onBack. The sheet
 * wraps the whole screen, so its coroutine scope and sheet state are passed to the main content,
 * which opens the sheet from the continue button. An empty block list shows a store-closed or
 * store-full view, chosen by a state flag.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.presentation.components.CustomTopAppBar
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.buttons.BottomButtonEvents
import com.norbeto.presentation.components.buttons.OnClickEvent
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.lists.DayHorizontalPicker
import com.norbeto.presentation.components.lists.FullScreenView
import com.norbeto.presentation.components.lists.TimeVerticalPicker
import com.norbeto.presentation.components.modalsheetcontent.AppointmentConfirmationSheetContent
import com.norbeto.presentation.components.modalsheetcontent.getTimeForStoreAppointments
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.base.DialogStates
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.getFormattedAddress
import com.norbeto.utils.parse
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
fun RescheduleAppointmentTimePickerScreen(
    model: RescheduleAppointmentTimePickerViewModel = hiltViewModel(),
    onBackButton: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates that arrive in the background are picked up on return.
    val state by model.state.collectAsStateWithLifecycle()
    val dialogState by model.dialogState.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current

    // Passes model::onActivityResume as the resume callback, so the view model is told each time
    // this screen's lifecycle resumes.
    DisposableLifecycleEffect(onResume = model::onActivityResume)

    // The sheet height is bounded by the screen height. On an 800dp screen it stays between 200dp
    // and 600dp, and wrapContentHeight(unbounded = true) lets the content measure itself within
    // those limits.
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
            Column(modifier = Modifier.fillMaxSize()) {
                // The top button confirms and shows a spinner while state.buttonLoading is true.
                // The bottom button tells the model about the cancel first, then hides the sheet
                // inside the sheet's coroutine scope, because hiding runs as a coroutine.
                AppointmentConfirmationSheetContent(
                    buttons = BottomButtonEvents(
                        top = OnClickEvent(
                            onClick = { model.onConfirmClick() },
                            isLoading = state.buttonLoading
                        ),
                        bottom = OnClickEvent(
                            onClick = {
                                model.onCancelModalBottomSheetClick()
                                coroutine.launch {
                                    // Runs after onCancelModalBottomSheetClick has returned, so
                                    // the model learns of the cancel even before the sheet
                                    // finishes animating away.
                                    sheetState.hide()
                                }
                            }
                        )
                    ),
                    // Store name on its own line above the address when store info is known
                    storeName = state.bookedSwapBlock?.address?.storeInfo?.let {
                        "${state.bookedSwapBlock?.address?.storeInfo?.locationName}\n${state.bookedSwapBlock?.getFormattedAddress()}"
                    } ?: state.bookedSwapBlock?.getFormattedAddress() ?: "",
                    date = state.selectedDate.parse("EEEE dd MMMM yyyy", Locale.getDefault()),
                    time = getTimeForStoreAppointments(
                        state.selectedAppointmentBlock?.startTime,
                        state.selectedAppointmentBlock?.endTime
                    ),
                    confirmText = R.string.contract_detail_cancel_alert_confirm_button
                )
            }
        }
    ) { coroutine, sheetState ->
        SharedDialogs(
            dialogState = dialogState,
            navigationEvents = model.navigationEvents,
            genericErrorDescription = R.string.reschedule_generic_error
        ) { AdditionalDialogs(it) }
        // SharedDialogs is placed before the themed content, so its dialogs are part of the same
        // sheet content as the screen. AdditionalDialogs covers the dialog type that SharedDialogs
        // does not handle.
        AppTheme {
            // Only the Scaffold's bottom inset is applied, through
            // padding(PaddingValues.calculateBottomPadding()), and it is used on every side of the
            // column.
            Scaffold(
                topBar = {
                    CustomTopAppBar(
                        subTitle = R.string.reschedule_time_picker_subtitle,
                        showTitle = false,
                        showTopAppBar = true,
                        onBackButton = {
                            model.onBack()
                            onBackButton()
                        }
                    )
                },
                content = { padding ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(padding.calculateBottomPadding())
                    ) {
                        // weight(1f) gives the pickers all the height left after the bottom
                        // buttons are measured, which keeps BottomBarButtons at the bottom of the
                        // screen.
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)) {
                            // The day strip is left out while daysList is null. Its title is the
                            // month and year of the selected date, for example "March 2024".
                            state.daysList?.let { days ->
                                DayHorizontalPicker(
                                    title = state.selectedDate.parse("MMMM yyyy", Locale.getDefault()),
                                    days = days,
                                    onClick = model::selectDay,
                                    selectedDay = state.selectedDate
                                )
                            }
                            Box(modifier = Modifier.fillMaxSize()) {
                                // While loading is true, only the spinner is drawn and the block
                                // list is ignored, even if the state holds a list from an earlier
                                // day.
                                if (state.loading) {
                                    CircularProgressIndicator(
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .size(60.dp),
                                        color = Palette.swapBlue
                                    )
                                } else {
                                    // A null list draws nothing under the day strip. An empty list
                                    // means no slots and shows the closed or full view. Any other
                                    // list becomes the selectable time picker.
                                    state.appointmentBlockWithSelection?.let { appointmentBlock ->
                                        if (appointmentBlock.isEmpty()) {
                                            ShowStoreClosed(isStoreClosed = state.isStoreClosed)
                                        } else {
                                            TimeVerticalPicker(
                                                modifier = Modifier.padding(top = 24.dp),
                                                appointmentBlocks = appointmentBlock,
                                                onItemClick = model::onTimeSelect
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Continue is enabled only when the selected block has a non-null key. A
                        // block that has no key, or no selected block at all, cannot open the
                        // confirmation sheet.
                        BottomBarButtons(onTopButtonClick = {
                            coroutine.launch {
                                // launch returns at once, so logContinue runs without waiting for
                                // the sheet's show animation to finish.
                                sheetState.show()
                            }
                            model.logContinue()
                        },
                            isTopButtonEnabled = state.selectedAppointmentBlock?.key != null,
                            onTopButtonText = R.string.appointment_time_picker_continue_button
                        )
                    }
                })
        }
    }
}

@Composable
fun ShowStoreClosed(isStoreClosed: Boolean) {
    // Both branches draw a FullScreenView and return Unit. isStoreClosed picks the closed icon and
    // text, and false picks the full-store variant.
    return if (isStoreClosed) {
        FullScreenView(
            icon = R.drawable.ic_closed,
            title = R.string.store_swap_time_picker_closed_title,
            description = R.string.store_swap_time_picker_closed_description
        )
    } else {
        FullScreenView(
            icon = R.drawable.ic_full,
            title = R.string.store_swap_time_picker_full_title,
            description = R.string.store_swap_time_picker_full_description
        )
    }
}

@Composable
internal fun AdditionalDialogs(dialogState: DialogStates) {
    // Only GetAppointmentBlockGeneric is drawn here. It is a retry/helpdesk dialog whose button
    // handling comes from dialogState.actions. Any other DialogStates value draws nothing in this
    // function.
    if (dialogState is RescheduleAppointmentTimePickerDialogType.GetAppointmentBlockGeneric) {
        CustomDialog.Action(
            title = stringResource(id = R.string.general_error),
            description = stringResource(id = R.string.get_appointment_blocks_generic_error),
            positiveText = stringResource(id = R.string.button_retry),
            negativeText = stringResource(id = R.string.button_helpdesk),
            actions = dialogState.actions,
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            roundedCornerShape = RoundedCornerShape(40.dp)
        )
    }
}
