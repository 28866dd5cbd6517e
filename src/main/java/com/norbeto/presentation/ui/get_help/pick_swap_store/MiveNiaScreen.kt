/*
 * Shows a help-flow step where the user picks a store or, optionally, a meeting place elsewhere,
 * then continues. MiveNiaRoute collects the view model's state and dialog flows, builds an
 * analytics helper for the given screen tag, and wraps the stateless MiveNiaScreen in shared
 * dialogs and a progress-bar scaffold. User choices go back through callbacks into the view model,
 * and its updated state flows recompose the screen. Each user action logs its analytics event
 * before the view model callback or navigation handler runs.
 */
package com.norbeto.presentation.ui.get_help.pick_swap_store

import androidx.compose.foundation.layout.Arrangement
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
import com.norbeto.analytics.get_help.pick_swap_store.PickStoreAnalyticsEvents
import com.norbeto.analytics.get_help.pick_swap_store.PickStoreAnalyticsHelper
import com.norbeto.common.analytics.LocalAnalyticsHelper
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.lists.StorePicker
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier

@Composable
fun MiveNiaRoute(
    model: MiveNiaViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToPickTimeOnStore: () -> Unit,
    onNavigateToChooseAddress: (useStore: Boolean) -> Unit = {},
    screenTagName: String,
    showMeetSomewhereElseButton: Boolean = true,
) {
    // These objects are not wrapped in remember, so they are rebuilt on every recomposition from
    // the current analytics composition local.
    val events = PickStoreAnalyticsEvents(screenTagName)
    val helper = events.createInteractionInstance(LocalAnalyticsHelper.current)

    // Both flows are collected only while the lifecycle is at least started. Reading through the
    // delegates is a State read, so each new emission recomposes this route.
    val uiState by model.state.collectAsStateWithLifecycle()
    val dialogState by model.dialogState.collectAsStateWithLifecycle()
    TrackScreenViewEvent(screenName = screenTagName)

    // The dialogs follow dialogState and the model's navigation events, and their positive button
    // always uses the alert OK string.
    SharedDialogs(
        dialogState = dialogState,
        navigationEvents = model.navigationEvents,
        confirmationPositiveText = R.string.alert_ok,
    )

    // Back logs before the handler runs. setTotalSteps is called again on each composition.
    // Continue hands both navigation lambdas to the model, so the model chooses between the
    // time-on-store and choose-address destinations.
    ScaffoldWithProgressBar(
        appBarPadding = 20.dp,
        false,
        currentStep = model.currentStep,
        onNavigateBackButton = {
            helper.logBack()
            onNavigateBackHandler()
        },
        totalSteps = model.setTotalSteps(),
        headerText = R.string.get_help_choose_location_title,
        isHeaderTextVisible = true,
        subTitlePadding = 20.dp,
    ) { innerPadding ->
        MiveNiaScreen(
            values = innerPadding,
            state = uiState,
            onStoreItemSelected = model::onStoreItemSelected,
            onContinueButtonClicked = {
                model.onContinueButtonClicked(
                    navigateToPickTimeOnStore = onNavigateToPickTimeOnStore,
                    navigateToChooseAddress = onNavigateToChooseAddress,
                )
            },
            onChooseFieldAppointment = model::onChooseFieldAppointment,
            helper = helper,
            showMeetSomewhereElseButton = showMeetSomewhereElseButton,
        )
    }
}

/**
 * Receives all data through state and sends every action out through callbacks, so it holds no
 * state of its own.
 */
@Composable
private fun MiveNiaScreen(
    values: PaddingValues,
    state: MiveNiaViewState,
    onStoreItemSelected: (Store?) -> Unit,
    onContinueButtonClicked: () -> Unit,
    onChooseFieldAppointment: (Boolean) -> Unit,
    helper: PickStoreAnalyticsHelper,
    showMeetSomewhereElseButton: Boolean,
) {
    Box(
        modifier = Modifier.boxWrapperModifier(values),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.innerColumnModifier(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // While loading, only the centered spinner is drawn, and the picker is hidden
                // until loading ends.
                if (state.loading) {
                    CircularProgressIndicator(
                        modifier =
                            Modifier
                                .align(Alignment.Center)
                                .size(60.dp),
                        color = Palette.swapBlue,
                    )
                } else {
                    // A null store list draws nothing here. An empty list is still passed to
                    // StorePicker.
                    state.storeList?.let { storeList ->
                        StorePicker(
                            modifier = Modifier.padding(top = 24.dp),
                            storeList = storeList,
                            selectedStore = state.selectedStore,
                            onStoreSelected = { store ->
                                if (store != null) {
                                    // Clearing the selection with a null store is forwarded to the
                                    // model without logging, so only actual picks are logged.
                                    helper.logStoreSelectedEvent()
                                }
                                onStoreItemSelected(store)
                            },
                            showFieldAppointmentButton = showMeetSomewhereElseButton and state.showFieldAppointment,
                            isLocationSelectedState = state.selectedFieldLocation,
                            onClickMap = { selected ->
                                if (selected) {
                                    // Only switching the field location on is logged, while
                                    // switching it off still reaches the model. The field button
                                    // needs both the route flag and the state flag, and Kotlin's
                                    // infix and evaluates both operands.
                                    helper.logLocationSelectedEvent()
                                }
                                onChooseFieldAppointment(selected)
                            },
                        )
                    }
                }
            }
        }

        // Continue is enabled once a store is selected or a field location is chosen, so with
        // neither it stays disabled. The button shows loading while chooseAddressLoading is true.
        BottomButton(
            modifier = getHelpButtonModifier(),
            loading = state.chooseAddressLoading,
            onClick = {
                helper.logContinue()
                onContinueButtonClicked()
            },
            enabled = (state.selectedStore != null) or state.selectedFieldLocation,
            text = stringResource(R.string.appointment_time_picker_continue_button),
        )
    }
}
