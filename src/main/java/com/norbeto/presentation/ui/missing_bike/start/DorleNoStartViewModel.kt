/*
 * Drives the missing-bike start screen. It turns user-loading results into a StartUiState exposed
 * as a StateFlow, logs analytics events, and starts navigation. The state flow is built on
 * triggerChannel, so onErrorRetry sends a trigger that feeds a new getUser request through the
 * same mapping, and onCleared closes that channel. Mapping each result also sets
 * hideTopAppBarSubtitleOnError, so that flag follows the latest result. The navigation actions log
 * their analytics event before calling navigateTo in the same coroutine.
 */
package com.norbeto.presentation.ui.missing_bike.start

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.missing_bike.DorleNoStartAnalyticsDispatcher
import com.norbeto.common.Events
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import app.navigation.DorleNoRoute
import app.navigation.NavigationDestination
import com.norbeto.presentation.ui.base.BaseViewModel
import app.config.Country
import app.config.RequestResult
import com.norbeto.utils.TriggerChannel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

private const val DUTCH_DEPOT_WEBSITE_URL = "https://www.verlorenofgevonden.nl"

class DorleNoStartViewModel @Inject constructor(
    private val navigatorRepository: NavigatorRepository,
    private val dorleNoRepository: DorleNoRepository,
    private val dorleNoStartAnalyticsDispatcher: DorleNoStartAnalyticsDispatcher,
    getUser: GetUser,
    getSelectedSubscription: GetSelectedSubscription
) : BaseViewModel(getUser) {

    /**
     * Read once from the cache when the view model is built, so later subscription changes are not
     * seen here; it may be null.
     */
    val selectedSubscription: Subscription? = getSelectedSubscription.getSelectedCachedSubscription()

    /**
     * True while loading or after an error and false on success; it is written only inside the
     * startUiState mapping, so it changes only while that flow is collected.
     */
    var hideTopAppBarSubtitleOnError: MutableState<Boolean> = mutableStateOf(false)

    private val triggerChannel = TriggerChannel()

    // Re-fetches the user on every retry trigger and maps the result to the screen state
    val startUiState: StateFlow<StartUiState> =
        triggerChannel.observe {
            // Collectors get Loading first. With WhileSubscribed(5000), the upstream keeps running
            // for five seconds after the last collector leaves, so resubscribing within that
            // window does not restart it.
            getUser.getUserWithFlow()
        }.map { userExecutor ->
            when (userExecutor) {
                is RequestResult.Loading -> {
                    hideTopAppBarSubtitleOnError.value = true
                    StartUiState.Loading
                }
                is RequestResult.Success -> {
                    hideTopAppBarSubtitleOnError.value = false
                    // The frame number is the code of the subscription's first asset, or null when
                    // there is no subscription or no assets. The country is lowercased with
                    // Locale.ENGLISH before the comparison, so "NL" and "nl" give the same result.
                    StartUiState.Success(
                        extraCostsUrl = dorleNoRepository.getExtraCostsUrl(),
                        bikeFrameNumber = selectedSubscription?.assets?.firstOrNull()?.code,
                        isNetherLandsUser = userExecutor.data.country.lowercase(Locale.ENGLISH) == Country.THE_NETHERLANDS.code,
                        dutchDepotUrl = DUTCH_DEPOT_WEBSITE_URL
                    )
                }
                is RequestResult.Error -> {
                    hideTopAppBarSubtitleOnError.value = true
                    StartUiState.Error
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = StartUiState.Loading
        )

    fun onLifecycleResume() {
        dorleNoStartAnalyticsDispatcher.logScreenView()
    }

    fun logBackButton() = dorleNoStartAnalyticsDispatcher.logBack()
    fun logMoreInfo() = dorleNoStartAnalyticsDispatcher.logMoreInfo()
    fun logOpenModal() = dorleNoStartAnalyticsDispatcher.logOpenModal()
    fun logCopyFrameNumber() = dorleNoStartAnalyticsDispatcher.logCopyFrameNumber()
    fun logLostAndFoundWebsite() = dorleNoStartAnalyticsDispatcher.logLostAndFoundWebsite()

    /**
     * Returns the Job so a caller can wait for the analytics call and the navigation to finish.
     */
    fun onIFoundMyBike(): Job = viewModelScope.launch {
        dorleNoStartAnalyticsDispatcher.logIFoundMyBike()
        navigatorRepository.navigateTo(NavigationDestination.MainModuleRoute)
    }

    fun onNavigateToPoliceReport(): Job = viewModelScope.launch {
        dorleNoStartAnalyticsDispatcher.logContinue()
        navigatorRepository.navigateTo(DorleNoRoute.FileReport)
    }

    /**
     * Launched because emitting on the base class's _navigationEvents suspends.
     */
    fun openBrowser(url: String) {
        viewModelScope.launch {
            _navigationEvents.emit(Events.ToOpenBrowser(url = url))
        }
    }

    /**
     * Each trigger makes startUiState request the user again, so the screen passes through Loading
     * and then Success or Error.
     */
    fun onErrorRetry(): Job = viewModelScope.launch {
        triggerChannel.send()
    }

    /**
     * Closing the channel ends the trigger source behind startUiState once the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        triggerChannel.close()
    }

    /**
     * Success is built only from a successful user result, and Loading doubles as the flow's
     * initial value.
     */
    sealed interface StartUiState {
        data class Success(
            val extraCostsUrl: String,
            val bikeFrameNumber: String?,
            val isNetherLandsUser: Boolean,
            val dutchDepotUrl: String
        ) : StartUiState
        object Loading : StartUiState
        object Error : StartUiState
    }
}
