/*
 * Renders the step of cancelling a subscription where the user picks a day and a time slot, driven
 * by the state flow of a Hilt view model. The user picks a day in the horizontal picker and the
 * view model is told through onDateSelected; picking a slot in the vertical list calls
 * onTimeSelected. Continue calls the view model's onContinue before it opens a bottom sheet that
 * summarises the selected store, date and time. From that sheet the user confirms through
 * onConfirmAppointmentClicked, or cancels, which hides the sheet and calls
 * onCancelBottomSheetClicked.
 */
package com.norbeto.presentation.ui.cancel_subscription.day_time_picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.buttons.BottomButtonEvents
import com.norbeto.presentation.components.buttons.OnClickEvent
import com.norbeto.presentation.components.lists.DayHorizontalPicker
import com.norbeto.presentation.components.lists.TimeVerticalPicker
import com.norbeto.presentation.components.modalsheetcontent.AppointmentConfirmationSheetContent
import com.norbeto.presentation.components.modalsheetcontent.getTimeForStoreAppointments
import com.norbeto.presentation.components.text.MultiStyleText
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.appointment_status.reschedule.ShowStoreClosed
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.getFormatAddress
import com.norbeto.utils.parse
import com.norbeto.utils.parseDate
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The view model defaults to the Hilt-provided instance, and onNavigateBackHandler runs only after
 * the view model has handled the back press.
 */
@Composable
fun CancelSubscriptionDateTimePicker(
    model: CancelSubscriptionDateTimePickerViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    // Hands the view model's resume handler to the lifecycle effect, so the view model is notified
    // through this screen's lifecycle rather than only at creation.
    DisposableLifecycleEffect(model::onLifecycleResume)

    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // whole screen from uiState.
    val uiState by model.state.collectAsStateWithLifecycle()

    // Sheet height is bounded by the current screen height, so an 800dp screen gives a sheet
    // between 200dp and 600dp.
    val configurationForSheet = LocalConfiguration.current

    // The sheet takes between a quarter and three quarters of the screen height
    val sheetModifier = Modifier
        .fillMaxWidth()
        .heightIn(min = (configurationForSheet.screenHeightDp * 0.25).dp, max = (configurationForSheet.screenHeightDp * 0.75).dp)
        .wrapContentWidth()
        .wrapContentHeight(unbounded = true)
    // The sheet content gets the coroutine scope and sheet state so its cancel button can hide the
    // sheet while also telling the view model, and the confirm button shows loading from
    // uiState.loadingButton; the address falls back to an empty string when no store is selected,
    // and the date is formatted as full weekday, day, month and year in the default locale.
    ModalBottomSheet(
        modifier = sheetModifier
            .padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
            ),
        sheetContent = { scope, sheetState ->

            val events = BottomButtonEvents(
                top = OnClickEvent(onClick = model::onConfirmAppointmentClicked, isLoading = uiState.loadingButton),
                bottom = OnClickEvent(onClick = {
                    scope.launch { sheetState.hide() }
                    model.onCancelBottomSheetClicked()
                }),
            )

            val timeForStoreAppointments =
                getTimeForStoreAppointments(
                    uiState.selectedAppointmentBlock?.startTime,
                    uiState.selectedAppointmentBlock?.endTime,
                )

            val storeAddress = uiState.selectedStore?.getFormatAddress() ?: ""
            AppointmentConfirmationSheetContent(
                buttons = events,
                location = storeAddress,
                date = uiState.selectedDate.parse("EEEE dd MMMM yyyy", Locale.getDefault()),
                time = timeForStoreAppointments,
            )
        },
    ) { scaffoldScope, scaffoldSheetState ->

        val onContinue: () -> Unit = {
            model.onContinue()
            scaffoldScope.launch { scaffoldSheetState.show() }
        }

        ScaffoldWithProgressBar(
            20.dp,
            false,
            3,
            {
                // The view model is told about the back press first, and the caller's navigation
                // handler runs after it.
                model.onNavigateBack()
                onNavigateBackHandler()
            },
            3,
            R.string.cancel_subscription_date_time_picker_header,
            true,
            20.dp,
        ) { paddingValues ->
            Column(modifier = Modifier.boxWrapperModifier(paddingValues)) {
                // The weight makes this column fill the space left over, which keeps the bottom
                // buttons pinned at the bottom of the outer column.
                Column(modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()) {
                    // The second, bold part is uiState.minimumEndDate formatted with the pattern
                    // "yyyy-MM-dd'T'HH:mm:ss".
                    MultiStyleText(
                        modifier =
                            Modifier
                                .padding(top = 8.dp),
                        text1 = stringResource(R.string.you_can_use_your_bike_until),
                        color1 = Palette.swapBlack,
                        font1 = Font(R.font.gt_walsheim_regular, weight = FontWeight.W400),
                        font2 = Font(R.font.gt_walsheim_bold),
                        text2 = parseDate("yyyy-MM-dd'T'HH:mm:ss", date = uiState.minimumEndDate),
                        color2 =
                            Palette.swapBlack,
                    )

                    // The day picker appears only once a day list exists, and its title is the
                    // month and year of the selected date.
                    uiState.daysList?.let {
                        DayHorizontalPicker(
                            true,
                            title = uiState.selectedDate.parse("MMMM yyyy", Locale.getDefault()),
                            dayDates = it,
                            onDateTimeSelected = model::onDateSelected,
                            selectedDate = uiState.selectedDate,
                        )
                    }

                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Four outcomes: while loading, a spinner; for an empty slot list, the
                        // store-closed view; for a non-empty list, the time picker; and when the
                        // list is null and nothing is loading, an empty box.
                        if (uiState.loading) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(60.dp),
                                color = Palette.swapBlue,
                            )
                        } else if (uiState.appointmentBlockWithSelection?.isEmpty() == true) {
                            // The store-closed view receives the isStoreClosed flag from state, so
                            // it may show different content for the same empty list.
                            ShowStoreClosed(uiState.isStoreClosed)
                        } else {
                            uiState.appointmentBlockWithSelection?.let {
                                TimeVerticalPicker(
                                    modifier = Modifier.padding(top = 24.dp),
                                    appointmentBlocks = it,
                                    onItemClick = model::onTimeSelected,
                                )
                            }
                        }
                    }
                }
                // The flag passed after the label is true only when a selected block with a
                // non-null key exists, and onContinue runs the view model's step before the sheet
                // is shown.
                BottomBarButtons(
                    null,
                    onContinue,
                    R.string.appointment_time_picker_continue_button,
                    false,
                    uiState.selectedAppointmentBlock?.key != null,
                    false,
                    false,
                    false,
                    {},
                    0,
                )
            }
        }
    }
}
