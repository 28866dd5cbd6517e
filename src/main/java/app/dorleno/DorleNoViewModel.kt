/*
 * Turns the user request flow into a screen state, records analytics for the lost-bike start
 * screen, and routes navigation and browser-open effects. The `state` flow is built from
 * `userFlow`, which `flowHolder` wraps around `getUser.getUserWithFlow()`. `reloadBike` sends on
 * that same holder. As `state` maps each result, it also updates `loadingState`. `onCleared`
 * closes the holder when the view model goes away.
 */
package app.dorleno

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.bike.DorleNoStartAnalytics
import app.config.Country
import app.config.RequestResult
import app.navigation.DorleNoRoute
import app.navigation.NavigationDestination
import app.navigation2.ScreenEffect
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.missing_bike.DorleNoRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.utils.TriggerChannel
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class DorleNoViewModel(
    private val navigatorRepository: NavigatorRepository,
    private val dorleNoRepository: DorleNoRepository,
    private val dorleNoStartAnalyticsDispatcher: DorleNoStartAnalytics,
    getUser: GetUser,
    getSelectedSubscription: GetSelectedSubscription,
) : BaseViewModel(getUser) {

    /**
     * Set only as a side effect inside the `state` mapping, so it changes only while `state` is
     * being collected: true for Loading, false for Success and Error.
     */
    var loadingState = mutableStateOf(false)
        private set

    /**
     * Read once from the cache at construction, so `reloadBike` does not refresh it.
     */
    val subscription: Subscription? = getSelectedSubscription.getSelectedCachedSubscription()

    private val flowHolder = TriggerChannel()

    private val userFlow = flowHolder.observe { getUser.getUserWithFlow() }

    /**
     * Loading and Error return early. Only Success falls through to build `Outcome.Success`.
     * `WhileSubscribed(5000)` keeps the upstream running for five seconds after the last collector
     * leaves, and `Outcome.Loading` is the starting value.
     */
    val state: StateFlow<Outcome> = userFlow
        .map { state ->
            when (state) {
                is RequestResult.Loading -> {
                    loadingState.value = true
                    return@map Outcome.Loading
                }

                is RequestResult.Success -> loadingState.value = false
                is RequestResult.Error -> {
                    loadingState.value = false
                    return@map Outcome.Failure
                }
            }
            // Smart-cast to Success here, because both other branches have already returned.
            val user = state.data
            // The frame number comes from the first asset of the cached subscription and is null
            // when there is no subscription or no assets. The country is lowercased with
            // `Locale.ENGLISH` so the device locale cannot change the comparison.
            Outcome.Success(
                extraCostsUrl = dorleNoRepository.getExtraCostsUrl(),
                bikeFrameNumber = subscription?.assets?.firstOrNull()?.code,
                isNetherLandsUser = user.country.lowercase(Locale.ENGLISH) == Country.THE_NETHERLANDS.code,
                dutchDepotUrl = "https://www.verlorenofgevonden.nl",
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Outcome.Loading)

    fun trackBackPressed() {
        dorleNoStartAnalyticsDispatcher.trackBack()
    }

    fun trackCopyNumberClicked() {
        dorleNoStartAnalyticsDispatcher.trackCopyNumber()
    }

    fun trackLostAndFoundClicked() {
        dorleNoStartAnalyticsDispatcher.trackLostAndFound()
    }

    fun trackMoreInfoClicked() {
        dorleNoStartAnalyticsDispatcher.trackMoreInfo()
    }

    fun trackOpenModalClicked() {
        dorleNoStartAnalyticsDispatcher.trackOpenModal()
    }

    /**
     * Sends on `flowHolder`, the same holder `userFlow` observes.
     */
    fun reloadBike(): Job = viewModelScope.launch {
        flowHolder.send()
    }

    /**
     * Records the analytics event before navigating.
     */
    fun navigateToSupportOverview(): Job = viewModelScope.launch {
        dorleNoStartAnalyticsDispatcher.trackFoundMyBike()
        navigatorRepository.navigateTo(NavigationDestination.MainModuleRoute)
    }

    /**
     * Logs the same back event as `trackBackPressed`.
     */
    fun trackClosed() {
        dorleNoStartAnalyticsDispatcher.trackBack()
    }

    fun onReportDorleNo(): Job = viewModelScope.launch {
        dorleNoStartAnalyticsDispatcher.trackContinue()
        navigatorRepository.navigateTo(DorleNoRoute.FileReport)
    }

    /**
     * Emits on `mutableEvents` from `BaseViewModel`. Opening the browser is left to whoever
     * collects that stream.
     */
    fun openUrl(url: String) {
        viewModelScope.launch {
            mutableEvents.emit(ScreenEffect.ToOpenBrowser(url))
        }
    }

    sealed interface Outcome {

        data object Loading : Outcome

        data object Failure : Outcome

        data class Success(
            val extraCostsUrl: String,
            val bikeFrameNumber: String?,
            val isNetherLandsUser: Boolean,
            val dutchDepotUrl: String,
        ) : Outcome
    }

    override fun onCleared() {
        super.onCleared()
        // Closed after `super.onCleared()`, once the view model is being cleared.
        flowHolder.close()
    }
}
