/*
 * Drives the offer overview screen: on creation it reads the cached offer, the selected
 * subscription's currency and the user's locale and country into one state flow. Applying the
 * offer logs analytics, then collects the repository's request flow, mapping loading and error
 * results to state flags. On success it stores the banner flag, updates the cancellation record
 * and emits a navigation event. Retry clears the error, marks loading and reruns the whole apply
 * path, including analytics.
 */
package dorsano

import churnoffer.ChurnOfferAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.navigation2.HomeEffect
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.repositories.cancel_subscription.TelvaNia
import com.norbeto.data.repositories.offers.OffersRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DorsaNoOverviewViewModel(
    private val offersRepository: OffersRepository,
    private val analyticsDispatcher: ChurnOfferAnalytics,
    private val cancelSubscriptionRepository: CancelSubscriptionRepository,
    getSelectedSubscription: GetSelectedSubscription,
    getUser: GetUser,
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads the read-only view exposed below.
     */
    private val uiState = MutableStateFlow(DorsaNoOverViewUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * No replay or buffer is configured, so an event emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<HomeEffect>()
    val eventsFlow: SharedFlow<HomeEffect> = events

    init {
        val offerTemp = offersRepository.getTemporaryAvailableOffer()
        val offer = offerTemp?.availableOffer
        val currencySelectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        val currency = currencySelectedSubscription?.currency
        val userLocale = getUser.getUserLocale()
        val userCountry = getUser.getUserCountryCode()

        uiState.update {
            it.copy(
                availableOffer = offer,
                currencyCode = currency,
                userLocale = userLocale,
                userCountry = userCountry,
            )
        }
    }

    fun emitOfferAppliedEvent() {
        viewModelScope.launch {
            events.emit(HomeEffect.ToHomeScreenWithSuccessPopUp(true))
        }
    }

    fun logScreenOpened() = analyticsDispatcher.trackScreenOpened()

    fun trackAndApplyOffer() {
        analyticsDispatcher.trackApplyOfferClicked()
        // Each call starts a new collection in viewModelScope, so repeated taps or retries can run
        // concurrent requests.
        offersRepository.applyOffer().onEach { result ->
            when (result) {
                is RequestResult.Loading -> uiState.update { it.copy(loading = true) }

                is RequestResult.Success -> {
                    // Success leaves loading true; only an error or resetLoadingState sets it back
                    // to false.
                    offersRepository.storeShowOfferAppliedBanner(true)
                    cancelSubscriptionRepository.updateTelvaNia(TelvaNia(true, true))
                    emitOfferAppliedEvent()
                }

                is RequestResult.Error -> {
                    uiState.update { it.copy(loading = false, error = true) }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resetLoadingState() = uiState.update { it.copy(loading = false, error = false) }

    fun onRetryClicked() {
        // Setting loading before the call shows progress even before the flow's first Loading
        // result.
        uiState.update { it.copy(loading = true, error = false) }
        trackAndApplyOffer()
    }

    fun trackDismissed() = analyticsDispatcher.trackDismissed()
}
