/*
 * Drives the get-help landing screen. From construction it mirrors every row list emitted by the
 * repository into a read-only StateFlow. When a row is clicked, it logs the matching analytics
 * event and then either emits a one-off event on the base class's navigation events or calls
 * navigatorRepository directly. Feature toggles decide which of the two paths the missing-bike and
 * lost-keys rows take.
 */
package com.norbeto.presentation.ui.get_help.landing

import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.get_help.landing.GetHelpLandingAnalyticsDispatcher
import com.norbeto.common.Events
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.repositories.get_help.GetHelpLandingRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs
import com.norbeto.presentation.navigation.CancelSubscriptionNavigation
import com.norbeto.presentation.navigation.GetHelpNavigation
import com.norbeto.presentation.navigation.NavTarget
import com.norbeto.presentation.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GetHelpLandingViewModel @Inject constructor(private val getHelpLandingRepository: GetHelpLandingRepository, getUser: GetUser, private val featureToggle: FeatureToggleRepository, private val navigatorRepository: NavigatorRepository, private val analyticsDispatcher: GetHelpLandingAnalyticsDispatcher) : BaseViewModel(getUser) {
    /**
     * Only this class writes the state; the screen reads it through state.
     */
    private val _state = MutableStateFlow(GetHelpLandingViewState())
    val state: StateFlow<GetHelpLandingViewState> = _state.asStateFlow()

    init {
        // Collection starts as soon as the object is built, so rows arrive before the screen first
        // reads state.
        generateRows()
    }

    fun logBackButton() {
        analyticsDispatcher.logBack()
    }

    /**
     * Runs on every resume, so coming back to this screen logs another screen view.
     */
    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    // Keeps the state's rows in sync with the repository
    private fun generateRows() {
        // Each emitted list replaces the rows through copy, and update applies the change
        // atomically. The Job from launchIn is not kept, so collection ends only when
        // viewModelScope is cancelled.
        getHelpLandingRepository.generateItemRows()
            .onEach { list -> _state.update { it.copy(list) } }
            .launchIn(viewModelScope)
    }

    /**
     * emit is a suspend call, which is why the body runs in a coroutine. The returned Job lets a
     * caller wait for the analytics log and the navigation to finish.
     */
    fun onItemListClick(itemId: RowSelectorItemIDs): Job = viewModelScope.launch {
        when (itemId) {
            RowSelectorItemIDs.BIKE_PARTS_REPAIR -> {
                analyticsDispatcher.logSomethingIsWrongWithMyBike()
                _navigationEvents.emit(Events.ToObbeTraScreen)
            }
            RowSelectorItemIDs.CANCEL_SUBSCRIPTION -> {
                analyticsDispatcher.logCancelSubscription()
                navigatorRepository.navigateTo(CancelSubscriptionNavigation.CancelSubscriptionStartNavRoute)
            }
            RowSelectorItemIDs.REPORT_MISSING_BIKE -> {
                analyticsDispatcher.logBikeMissing()
                // When the toggle is on, the app navigates straight to the navigation module. When
                // it is off, an event is emitted instead and the collector decides where to go.
                if (featureToggle.allowNewDorleNoFlow()) {
                    navigatorRepository.navigateTo(NavTarget.DorleNoNavigationModule)
                } else {
                    _navigationEvents.emit(Events.ToReportDorleNo)
                }
            }
            RowSelectorItemIDs.LOST_KEYS -> {
                analyticsDispatcher.logKeysLost()
                // Both branches only emit events; the toggle picks between the new and old
                // lost-keys screens.
                if (featureToggle.allowNewNorsaLiaFlow()) {
                    _navigationEvents.emit(Events.ToNewNorsaLia)
                } else {
                    _navigationEvents.emit(Events.ToOldNorsaLia)
                }
            }
            RowSelectorItemIDs.SOMETHING_ELSE -> {
                analyticsDispatcher.logSomethingElse()
                _navigationEvents.emit(Events.ToSupportScreen)
            }
            else -> {}
        }
    }

    fun onNavigateToSupportScreen() {
        navigatorRepository.navigateTo(GetHelpNavigation.GetHelpSomethingElse)
    }

    fun onNavigateToObbeTraScreen() {
        navigatorRepository.navigateTo(GetHelpNavigation.GetHelpIssueSelection)
    }
}
