/*
 * Lets the member rebook a cancelled appointment through two view models: the store tab reads
 * stores, dates and slots from AppointmentStoreViewModel, and the location tab reads slots from
 * CancelledAppointmentViewModel. Through inStore, the selected tab decides which view model feeds
 * the options, the Continue button's enabled state, the summary sheet and the restore on confirm.
 * Continue first has the current view model build its summary, then opens the sheet; confirm
 * restores through the same view model, which is handed onNavigateToHome. The shared error popup
 * is driven by storeRestoreFailed or the field view model's isRestored().
 */
package app.cancelled.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.appointment.AppointmentSummaryBottomSheetContent
import app.components.lists.AvailableTimeSlotWithSelection
import app.components.lists.DayHorizontalPicker
import app.components.lists.StoreVerticalPicker
import app.components.lists.TimeslotWithDateVerticalList
import app.config.formatDate
import app.planning.swap.AvailableTimeslotsResult
import app.planning.swap.TimeslotResult
import app.ui.buttons.BottomButton
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.models.planning_engine.Timeslot
import kotlinx.coroutines.launch
import popup.PopupMessage
import popup.PopupVariant
import ui.components.CustomTopAppBar
import ui.components.ModalBottomSheet
import ui.tabs.CustomTabs
import ui.tabs.TabItem
import java.util.Locale

/**
 * More options for an appointment the company cancelled: another store and time slot (tab in store),
 * or another time slot at the member's address (tab on location). Continue shows the summary; confirm
 * restores the appointment on the chosen slot and goes home.
 */
@Composable
fun MoreOptionsWithNewStoreRoute(
    onNavigateBackHandler: () -> Unit,
    onNavigateToHome: () -> Unit,
    storeViewModel: AppointmentStoreViewModel = hiltViewModel(),
    fieldViewModel: CancelledAppointmentViewModel = hiltViewModel(),
) {
    val tabs = storeViewModel.tabList
    var tabIndex by remember { mutableIntStateOf(0) }
    // getOrNull makes an index outside the tab list count as the location tab: with an empty list,
    // index 0 gives null, so inStore is false and FieldOptions shows.
    val inStore = tabs.getOrNull(tabIndex) == TabItem.CANCELLED_APPOINTMENT_IN_STORE
    // Set only by the store view model's restore callback and cleared when the popup is dismissed;
    // remember keeps it across recompositions.
    var storeRestoreFailed by remember { mutableStateOf(false) }
    val storeSlot by storeViewModel.selectedTimeslot.collectAsStateWithLifecycle()
    val fieldState by fieldViewModel.viewState.collectAsStateWithLifecycle()

    ModalBottomSheet(
        skipHalfExpanded = true,
        sheetContent = {
            AppointmentSummaryBottomSheetContent(
                items = if (inStore) storeViewModel.summaryState else fieldViewModel.getTimeslots(),
                enableConfirmButton = !(if (inStore) storeViewModel.isLoading else fieldViewModel.isLoading()),
            ) {
                // Confirm restores through the view model of the visible tab. The store one also
                // reports a Boolean that drives the error popup, while the field one is watched
                // through isRestored() below.
                if (inStore) {
                    storeViewModel.restoreAppointment(onNavigateToHome) { storeRestoreFailed = it }
                } else {
                    fieldViewModel.restoreAppointment(onNavigateToHome)
                }
            }
        },
    ) { sheetState ->
        val coroutine = this
        Column(Modifier.fillMaxSize()) {
            CustomTopAppBar(titleId = R.string.cancelled_appointment_button_more_options, showTopBar = true, showSubtitle = false, onBackButton = onNavigateBackHandler)
            // The tab row appears only with two or more tabs; with one tab, its options show
            // alone.
            if (tabs.size > 1) {
                CustomTabs(tabRowItems = tabs, selectedTabIndex = tabIndex, onChangeTab = { tabIndex = it })
            }
            // weight(1f) gives the options all the height left over by the bar, tabs and button,
            // which keeps the button at the bottom.
            Box(Modifier.weight(1f).padding(horizontal = 20.dp)) {
                if (inStore) StoreOptions(storeViewModel) else FieldOptions(fieldViewModel)
            }
            // Enabled once the visible tab has a selected slot. The click updates the summary
            // before launching sheetState.show(), so the sheet opens on the new selection.
            BottomButton(
                text = stringResource(R.string.appointment_time_picker_continue_button),
                isEnabled = if (inStore) storeSlot != null else fieldState.selectedTimeslot != null,
                onClick = {
                    if (inStore) storeViewModel.updateSummary() else fieldViewModel.updateAppointmentSummary()
                    coroutine.launch { sheetState.show() }
                },
            )
        }
    }
    // A refused restore shows the error until it hides itself.
    PopupMessage(
        R.string.get_appointment_blocks_generic_error,
        storeRestoreFailed || fieldViewModel.isRestored(),
        {
            // Dismissing clears both popup sources, so the popup hides whichever one raised it.
            storeRestoreFailed = false
            fieldViewModel.setRestored()
        },
        variant = PopupVariant.ERROR,
    )
}

/**
 * The store tab: a store dropdown, then a day picker and the slot list for the selected store and
 * date, each collected from the view model's flows.
 */
@Composable
private fun StoreOptions(viewModel: AppointmentStoreViewModel) {
    val stores by viewModel.stores.collectAsStateWithLifecycle()
    val store by viewModel.selectedStoreFlow.collectAsStateWithLifecycle()
    val date by viewModel.selectedDate.collectAsStateWithLifecycle()
    val slots by viewModel.timeslotsJob.collectAsStateWithLifecycle()
    val slot by viewModel.selectedTimeslot.collectAsStateWithLifecycle()
    var expanded by remember { mutableStateOf(false) }
    Column {
        Box {
            Row(Modifier.clickable { expanded = true }.padding(vertical = 12.dp)) {
                // Shows the name of the listed store whose locationId matches the selection; with
                // no selection or no match, it falls back to the store selection title.
                Text(stores.find { it.locationId == store?.locationId }?.name ?: stringResource(R.string.swap_store_selection_title), Modifier.weight(1f), style = Typography.mediumTypography.body1)
                MoreOptionsIcons.dropDownArrowLambda()
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                stores.forEach {
                    // Each choice closes the menu and hands the store to the view model.
                    DropdownMenuItem(onClick = {
                        expanded = false
                        viewModel.onStoreSelected(it)
                    }) { Text("${it.name}, ${it.street} ${it.houseNumber}") }
                }
            }
        }
        // The day picker appears only once dateOptions holds a value; its header formats the
        // selected date as full month name and four-digit year in the device locale.
        viewModel.dateOptions.value?.let {
            DayHorizontalPicker(dateNow = date.formatDate("MMMM yyyy", Locale.getDefault()), days = it, onItemClick = viewModel::setSelectedDate, selectedDate = date)
        }
        // A successful result lists the second part of its slot pair; Loading shows a spinner, and
        // every other result shows the empty-slots text.
        when (val result = slots) {
            is AvailableTimeslotsResult.Success -> SlotList(result.availableTimeSlots.second, slot, viewModel::selectTimeslot)
            AvailableTimeslotsResult.Loading -> CircularProgressIndicator(Modifier.padding(24.dp))
            else -> Text(stringResource(R.string.pick_timeslots_empty_error), Modifier.padding(top = 24.dp))
        }
    }
}

@Composable
private fun FieldOptions(viewModel: CancelledAppointmentViewModel) {
    val result by viewModel.timeslotResultFlow.collectAsStateWithLifecycle()
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    Column {
        Text(viewModel.getAddressText(), Modifier.padding(vertical = 12.dp), style = Typography.mediumTypography.body1)
        // An empty success shows the empty-slots text, while other non-loading results show
        // cancelled_appointment_no_options, unlike the store tab.
        when (val slots = result) {
            // Home slots of several days: each listed under its day, as on the home booking screens.
            is TimeslotResult.SuccessResult -> if (slots.timeslots.isEmpty()) {
                Text(stringResource(R.string.pick_timeslots_empty_error), Modifier.padding(top = 24.dp))
            } else {
                TimeslotWithDateVerticalList(timeslots = slots.timeslots, selectedTimeslotId = state.selectedTimeslot?.id, onTimeslotClicked = viewModel::onTimeSlotSelected)
            }
            TimeslotResult.LoadingResult -> CircularProgressIndicator(Modifier.padding(24.dp))
            else -> Text(stringResource(R.string.cancelled_appointment_no_options), Modifier.padding(top = 24.dp))
        }
    }
}

@Composable
private fun SlotList(slots: List<Timeslot>, selected: Timeslot?, onSelect: (Timeslot) -> Unit) {
    // Marks each slot by equality with the selected one, so a null selection marks none.
    if (slots.isEmpty()) {
        Text(stringResource(R.string.pick_timeslots_empty_error), Modifier.padding(top = 24.dp))
    } else {
        StoreVerticalPicker(Modifier.padding(top = 24.dp), slots.map { AvailableTimeSlotWithSelection(it, it == selected) }, onSelect, selected)
    }
}
