/*
 * Shows a two-tab location picker: one tab for choosing a store and one for choosing a
 * field-service address. The route composable collects state from a store view model and a
 * field-location view model and passes it into a scaffold. The private screen holds a tab row, a
 * two-page pager that cannot be swiped, and one shared Continue button. The pager's current page
 * is turned back into a TabType by withTabSelected, and the button uses that tab to get its
 * loading and enabled state and to choose which continue handler to run. The two view models share
 * state only through this route: field events and callbacks update the store view model's
 * field-service availability, which in turn decides whether the field tab's button is enabled.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.analytics.get_help.choose_field_address.LormeNexAnalyticsEvents
import com.norbeto.analytics.get_help.pick_swap_store.PickStoreAnalyticsEvents
import com.norbeto.common.analytics.LocalAnalyticsHelper
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.tabs.CustomTabs
import com.norbeto.presentation.components.tabs.TabType
import com.norbeto.presentation.ui.get_help.choose_field_address.AddressInsideServiceAreaUiState
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexNavigationEvent
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexScreen
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier
import com.norbeto.presentation.ui.get_help.pick_swap_store.PickStoreScreen
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Both view models come from Hilt unless supplied, and the navigation callbacks are only called
 * from handlers defined here. The loading and enabled lambdas read
 * fieldLocationViewModel.isLoading and isAddressSelected() directly, so those two are not
 * collected as flows like the other state.
 */
@Composable
fun PickLocationRoute(
    storeViewModel: MiveNiaViewModel = hiltViewModel(),
    fieldLocationViewModel: LormeNexViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToPickTimeOnStore: () -> Unit,
    onNavigateToChooseAddress: (Boolean) -> Unit = {},
    onNavigateToChangeAddress: (Boolean) -> Unit,
    onNavigateToPickTimeOnField: (Boolean) -> Unit,
    screenTagName: String
) {
    // The store helper gets the "_store_continue" suffix from decideContinueEvent. It also logs
    // the back press and tab changes for the whole screen, not only for the store tab.
    val storeAnalyticsHelper = PickStoreAnalyticsEvents(
        screenTagName,
        decideContinueEvent(TabType.IN_STORE)
    ).createInteractionInstance(LocalAnalyticsHelper.current)
    val storesUiState by storeViewModel.state.collectAsStateWithLifecycle()
    val dialogState by storeViewModel.dialogState.collectAsStateWithLifecycle()
    // The field helper gets the "_field_continue" suffix. Here it only logs Continue; otherwise it
    // is handed to LormeNexScreen.
    val fieldAnalyticsHelper = LormeNexAnalyticsEvents(
        screenTagName,
        decideContinueEvent(TabType.CHOOSE_LOCATION)
    ).createInteractionInstance(LocalAnalyticsHelper.current)
    val locationUiState by fieldLocationViewModel.locationUiState.collectAsStateWithLifecycle()
    val addressInsideServiceAreaUiState by fieldLocationViewModel.addressInsideServiceAreaUiState.collectAsStateWithLifecycle()
    val fieldDialogState by fieldLocationViewModel.dialogState.collectAsStateWithLifecycle()

    // Logs one screen view under the same tag that both analytics helpers use.
    TrackScreenViewEvent(screenName = screenTagName)

    // Runs once for the life of the composition. For each planning-engine event it first records
    // on the store view model whether the event is NavigateToPickTimeOnField, and only then hands
    // the event back to the field view model to navigate. collectLatest drops an unfinished block
    // when a newer event arrives.
    LaunchedEffect(Unit) {
        fieldLocationViewModel.planningEngineNavEvent.collectLatest { navEvent ->
            storeViewModel.updateFieldServiceAvailability(
                navEvent is LormeNexNavigationEvent.NavigateToPickTimeOnField
            )
            fieldLocationViewModel.navigateToPlanningEngine(navEvent)
        }
    }

    val context = LocalContext.current
    // Shows each one-off store event as a short toast, using the context captured from this
    // composition.
    LaunchedEffect(Unit) {
        storeViewModel.events
            .collectLatest { localEvent ->
                Toast.makeText(context, localEvent.message, Toast.LENGTH_SHORT).show()
            }
    }

    // There are two dialog hosts, one per view model, each with its own dialog state and
    // navigation events, so a dialog from either flow can appear on this screen.
    SharedDialogs(
        dialogState = dialogState,
        navigationEvents = storeViewModel.navigationEvents,
        confirmationPositiveText = R.string.alert_ok
    )

    SharedDialogs(
        dialogState = fieldDialogState,
        navigationEvents = fieldLocationViewModel.navigationEvents,
        confirmationPositiveText = R.string.alert_ok
    )

    // While the service-area check is Loading, this value is false, so the store tab shows no
    // outside-area state and the field button is not blocked yet. Once the check has loaded and
    // reports the address is not inside the area, it becomes true.
    val isHomeAddressOutsideServiceArea =
        addressInsideServiceAreaUiState !is AddressInsideServiceAreaUiState.Loading &&
                addressInsideServiceAreaUiState.isAddressInsideServiceArea().not()

    // The back arrow logs the back event before calling onNavigateBackHandler. setTotalSteps() is
    // called again on each recomposition of this scaffold.
    ScaffoldWithProgressBar(
        currentStep = storeViewModel.currentStep,
        onNavigateBackButton = {
            storeAnalyticsHelper.logBack()
            onNavigateBackHandler()
        },
        isHeaderTextVisible = true,
        totalSteps = storeViewModel.setTotalSteps(),
        headerText = R.string.get_help_choose_location_title,
        subTitlePadding = 20.dp,
        enableDefaultScreenPadding = false,
        appBarPadding = 20.dp
    ) { paddingValues ->
        PickLocationScreen(
            paddingValues = paddingValues,
            isButtonLoading = { selectedTab ->
                when (selectedTab) {
                    // Each tab reports its own loading state, so the spinner follows whichever
                    // page is showing.
                    TabType.IN_STORE -> {
                        storesUiState.isLoading
                    }

                    TabType.CHOOSE_LOCATION -> {
                        fieldLocationViewModel.isLoading
                    }
                }
            },
            isButtonEnabled = { selectedTab ->
                when (selectedTab) {
                    TabType.IN_STORE -> {
                        // The store tab can continue only once a store has been selected.
                        storesUiState.selectedStore != null
                    }

                    TabType.CHOOSE_LOCATION -> {
                        // The field tab needs all three conditions. For example, if no store
                        // offers field service, the button stays disabled even with a valid
                        // address selected.
                        storesUiState.anyFieldServiceStoreAvailable &&
                                !isHomeAddressOutsideServiceArea &&
                                fieldLocationViewModel.isAddressSelected()
                    }
                }
            },
            onStoreContinueButtonClicked = {
                storeAnalyticsHelper.logContinue()
                storeViewModel.saveSelectedStore(onNavigateToPickTimeOnStore, onNavigateToChooseAddress)
            },
            onFieldContinueButtonClicked = {
                fieldAnalyticsHelper.logContinue()
                fieldLocationViewModel.saveAddress(
                    true,
                    onNavigateToPickTimeOnField
                )
            },
            logSelectedTab = { selectedTab ->
                storeAnalyticsHelper.logTabSelectEvent(selectedTab.title)
            }
        ) { selectedTab ->
            when (selectedTab) {
                TabType.IN_STORE -> {
                    // Store clicks and field-service toggles both go to the store view model, so
                    // this page and the field tab's enabled rule read the same availability flag.
                    PickStoreScreen(
                        modifier = Modifier,
                        storesUiState = storesUiState,
                        onStoreClicked = {
                            storeViewModel.selectStore(it)
                        },
                        onFieldServiceChanged = { shouldUpdateFieldService ->
                            storeViewModel.updateFieldServiceAvailability(shouldUpdateFieldService)
                        },
                        analyticsHelper = storeAnalyticsHelper,
                        isHomeAddressOutsideServiceArea = isHomeAddressOutsideServiceArea
                    )
                }

                TabType.CHOOSE_LOCATION -> {
                    // The field page gets the whole view model. Its availability changes are
                    // forwarded to the store view model, which is where the field Continue button
                    // reads them.
                    LormeNexScreen(
                        modifier = Modifier,
                        viewModel = fieldLocationViewModel,
                        onNavigateToChangeAddress = onNavigateToChangeAddress,
                        uiState = locationUiState,
                        analyticsHelper = fieldAnalyticsHelper,
                        onServiceAvailabilityChanged = { isFieldServiceAvailable ->
                            storeViewModel.updateFieldServiceAvailability(isFieldServiceAvailable)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Knows nothing about stores or addresses. Content is drawn through a lambda that receives the
 * TabType inside a BoxScope, and button behaviour is asked for per tab through the callbacks.
 */
@Composable
private fun PickLocationScreen(
    paddingValues: PaddingValues,
    isButtonLoading: (tabType: TabType) -> Boolean,
    isButtonEnabled: (tabType: TabType) -> Boolean,
    onStoreContinueButtonClicked: () -> Unit,
    onFieldContinueButtonClicked: () -> Unit,
    logSelectedTab: (tabType: TabType) -> Unit,
    content: @Composable (BoxScope.(selectedTab: TabType) -> Unit)
) {
    // The pager state is the only record of which tab is selected. The tab row, the page content
    // and the bottom button all read currentPage from it.
    val pagerState = rememberPagerState()
    Box(
        modifier = Modifier.boxWrapperModifier(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.innerColumnModifier(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tab is logged before the scroll starts. The identity lambda makes
            // withTabSelected return the TabType itself.
            CustomTabs(
                tabRowItems = listOf(TabType.IN_STORE, TabType.CHOOSE_LOCATION),
                currentPage = pagerState.currentPage,
                onChangeTab = { index ->
                    logSelectedTab(withTabSelected(index) { it })
                    pagerState.animateScrollToPage(index)
                }
            )
            // pageCount must stay equal to the two tab items and to the cases in the when below.
            // User swiping is turned off so that only the tab row can change pages, which keeps
            // the tabs and the button in step.
            HorizontalPager(
                pageCount = 2,
                state = pagerState,
                pageSpacing = 20.dp,
                userScrollEnabled = false
            ) { index ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Any index other than 0 or 1 renders nothing here, while withTabSelected
                    // would map it to the field tab.
                    when (index) {
                        0 -> content(TabType.IN_STORE)
                        1 -> content(TabType.CHOOSE_LOCATION)
                    }
                }
            }
        }
        // Each of the button's properties maps the current page to a tab separately. For example,
        // page 1 becomes CHOOSE_LOCATION, so the field loading and enabled rules apply and a click
        // runs onFieldContinueButtonClicked.
        BottomButton(
            modifier = getHelpButtonModifier(),
            loading = withTabSelected(pagerState.currentPage) { tabType ->
                isButtonLoading.invoke(tabType)
            },
            onClick = {
                withTabSelected(pagerState.currentPage) { tabType ->
                    when (tabType) {
                        TabType.IN_STORE -> onStoreContinueButtonClicked()
                        TabType.CHOOSE_LOCATION -> onFieldContinueButtonClicked()
                    }
                }
            },
            text = stringResource(R.string.appointment_time_picker_continue_button),
            enabled = withTabSelected(pagerState.currentPage) { tabType ->
                isButtonEnabled(tabType)
            }
        )
    }
}

/**
 * Gives the suffix for each tab's continue analytics event. Adding a new TabType makes this when
 * fail to compile until the new tab gets a case.
 */
private fun decideContinueEvent(tabType: TabType): String {
    return when (tabType) {
        TabType.IN_STORE -> "_store_continue"
        TabType.CHOOSE_LOCATION -> "_field_continue"
    }
}

// Page 0 is the store tab; every other page maps to the field location tab.
private fun <T> withTabSelected(
    page: Int,
    cb: (tabType: TabType) -> T
): T {
    // The generic result lets the same mapping return a Boolean for button state or the TabType
    // itself. For example, page 3 maps to CHOOSE_LOCATION.
    return when (page) {
        0 -> cb(TabType.IN_STORE)
        else -> cb(TabType.CHOOSE_LOCATION)
    }
}
