/*
 * Runs the opening screen of subscription cancellation and keeps all of its state in one
 * MutableStateFlow, which is exposed read-only through uiStateFlow. At startup it fills currency,
 * country and locale from the cached subscription and the user, then combines the store list with
 * the churn offer. Once both requests succeed it stores their results and creates the temporary
 * appointment and offer. It then collects subscription info, which sets type, duration and the
 * minimum end date and records loyalty and that date on the appointment. Public handlers log
 * analytics and navigate, and callHelpdesk resolves the user's country and sends it through
 * helpdeskCallCountry.
 */
package app.subscription.cancel

import analytics.cancel_subscription.DropOffAnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.BlockFlow
import app.config.formatIso
import app.config.isWithinMonths
import app.config.RequestResult
import app.navigation.CancelSubscriptionRoute
import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.models.subscription.SubscriptionInfoResponse
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.offers.OffersRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CancelSubscriptionViewModel(
    private val cancelSubscriptionRepository: CancelSubscriptionRepository,
    private val getUser: GetUser,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val analyticsDispatcher: DropOffAnalyticsLogger,
    private val offersRepository: OffersRepository,
    private val storeRepository: StoreRepository,
    private val navigatorRepository: NavigatorRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * navigateToNativeCallActivity sends each resolved country string here.
     */
    val helpdeskCallCountry = BlockFlow()
    /**
     * Every writer goes through update, which retries its lambda until the compare-and-set
     * succeeds, so concurrent changes from collectors on other dispatchers are not lost.
     */
    private var uiState = MutableStateFlow(CancelSubscriptionStartUiState())
    val uiStateFlow: StateFlow<CancelSubscriptionStartUiState> = uiState.asStateFlow()

    init {
        // Loading starts as soon as the view model is built, before the screen calls anything.
        initState()
    }

    private fun initState() {
        val selectedCachedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        // If there is no cached subscription, the id is null and orEmpty still lets loadChurnOffer
        // run.
        val businessUnitId = selectedCachedSubscription?.businessUnitId

        uiState.update {
            it.copy(
                currencyCode = selectedCachedSubscription?.currency,
                userCountry = getUser.getUserCountryCode(),
                userLocale = getUser.getUserLocale(),
            )
        }

        loadChurnOffer(businessUnitId.orEmpty())

        // The sheet shows only when the repository wants a churn offer and not the
        // after-date-picker variant; true and false shows it, while true and true hides it.
        uiState.update { it.copy(showChurnOffer = offersRepository.shouldShowChurnOffer() && !offersRepository.shouldShowChurnOfferAfterDatePicker()) }
    }

    /**
     * Reads the minimum end date from the cache again on every call, so each call reflects the
     * latest cached subscription.
     */
    private fun updateMinimumEndDate() {
        uiState.update { it.copy(subscriptionMinimumEndDate = getSelectedSubscription.getSelectedCachedSubscription()?.minimumEndDate) }
        val currentDate = LocalDate.now().formatIso()
        val endDate = uiStateFlow.value.subscriptionMinimumEndDate
        // An ISO date-time string is reduced to its date part for isWithinMonths, and a string
        // that is not ISO date-time makes parse throw.
        val endDateFormatted = endDate?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME).toLocalDate().toString() }
        uiState.update {
            it.copy(
                isEndDateWithInOneMonth = if (endDateFormatted == null) it.isEndDateWithInOneMonth else isWithinMonths(
                    currentDate,
                    endDateFormatted,
                ),
            )
        }
        // The raw value, which may be null, goes to the appointment, not the reduced date.
        cancelSubscriptionRepository.addSubscriptionMinimumDateToTemporaryCancelSubscriptionAppointment(
            endDate,
        )
    }

    private fun getFlexibilityLabel(flexible: Boolean): String {
        return if (flexible) FLEX_SUBSCRIPTION_TYPE else FIXED_SUBSCRIPTION_TYPE
    }

    /**
     * Handles each emission of the subscription info flow, and both Success and Error end by
     * refreshing the minimum end date.
     */
    private inner class SubscriptionInfoCollector : FlowCollector<RequestResult<SubscriptionInfoResponse>> {
        override suspend fun emit(value: RequestResult<SubscriptionInfoResponse>) {
            when (value) {
                is RequestResult.Loading -> uiState.update { it.copy(loading = true) }
                is RequestResult.Success -> {
                    uiState.update {
                        it.copy(
                            loading = false,
                            subscriptionType = getFlexibilityLabel(value.data.isFlexible),
                            currencyCode = value.data.currencyISOCode,
                            subscriptionDuration = if (value.data.minimumTypePeriod == 3) {
                                value.data.minimumTypeDuration
                            } else {
                                6
                            },
                        )
                    }
                    // a non-flexible subscription counts as loyal
                    cancelSubscriptionRepository.addIsLoyalSubscriptionToTemporaryCancelSubscriptionAppointment(
                        !value.data.isFlexible,
                    )
                    updateMinimumEndDate()
                }

                is RequestResult.Error -> {
                    uiState.update { it.copy(loading = false) }
                    // The minimum end date comes from the cache, so it is still set when the info
                    // request fails.
                    updateMinimumEndDate()
                }
            }
        }
    }

    private var subscriptionInfoJob: Job? = null

    private fun collectSubscriptionInfo() {
        // Cancelling the previous collection keeps repeated successes of loadChurnOffer from
        // stacking several collectors that write the same fields.
        subscriptionInfoJob?.cancel()
        subscriptionInfoJob = viewModelScope.launch(ioDispatcher) {
            getSelectedSubscription.getInfo().collect(SubscriptionInfoCollector())
        }
    }

    /**
     * The callable reference is passed where a (String) -> Unit is expected, so callHelpdesk
     * ignores the returned Job.
     */
    private fun navigateToNativeCallActivity(country: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            helpdeskCallCountry.send(country)
        }
    }

    fun callHelpdesk() {
        analyticsDispatcher.trackDropOffCallHelpdesk()
        // Analytics is logged before the country lookup, so it is recorded even if the lookup
        // fails.
        observeUserCountry(::navigateToNativeCallActivity)
    }

    fun observeUserCountry(action: (country: String) -> Unit) {
        // Each call starts its own collection in viewModelScope, and action runs on every Success
        // emission, not just the first.
        getUser.getUserWithFlow().onEach { result ->
            when (result) {
                is RequestResult.Success -> {
                    uiState.update { it.copy(loading = false) }
                    action(result.data.country)
                }

                is RequestResult.Error -> uiState.update { it.copy(loading = false) }

                is RequestResult.Loading -> uiState.update { it.copy(loading = true) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * combine emits after both flows have produced a value and then on every later emission of
     * either. Loading outranks Error, which outranks Success, so one pending request shows the
     * spinner even if the other has failed.
     */
    fun loadChurnOffer(businessUnitId: String) {
        storeRepository.getStoresByBusinessIdWithFlow(businessUnitId)
            .combine(offersRepository.getAvailableChurnOffer()) { storeResult, availableOfferResult ->
                when {
                    /*
                    Check requests that are pending
                     */
                    storeResult is RequestResult.Loading || availableOfferResult is RequestResult.Loading ->
                        uiState.update { it.copy(loading = true, error = false) }

                    /*
                    Check requests that are in error
                     */
                    storeResult is RequestResult.Error || availableOfferResult is RequestResult.Error ->
                        uiState.update { it.copy(loading = false, error = true) }

                    /*
                    Requests that are successful
                     */
                    storeResult is RequestResult.Success && availableOfferResult is RequestResult.Success -> {
                        val storesList = storeResult.data?.result
                        val offer = availableOfferResult.data?.offer
                        val status = availableOfferResult.data?.status

                        uiState.update {
                            it.copy(
                                hasNoStoresAvailableInArea = storesList?.isEmpty(),
                                storesList = storesList,
                                hasDiscountApplied = status == AvailableOffersStatusEnum.Applied,
                                isDiscountActive = status == AvailableOffersStatusEnum.Available,
                                availableOffer = offer,
                            )
                        }
                        // The list is read back from the state that was just written, so it equals
                        // storesList.
                        cancelSubscriptionRepository.createTemporaryCancelSubscriptionAppointment(
                            uiStateFlow.value.storesList,
                        )
                        // The offer is stored only when both the offer and its status are present.
                        if (offer != null && status != null) {
                            offersRepository.createTemporaryAvailableOffer(offer, status)
                        }
                        // Subscription info is fetched only after stores and offer have succeeded,
                        // so type, duration and the minimum end date always follow them.
                        collectSubscriptionInfo()
                    }
                }
            }.distinctUntilChanged().launchIn(viewModelScope)
    }

    fun trackScreenView() {
        analyticsDispatcher.trackDropOffStart()
    }

    private fun trackGetOffer() {
        analyticsDispatcher.trackDiscountOfferGetOffer()
    }

    fun trackNavigateBack() {
        analyticsDispatcher.trackDropOffStartBack()
    }

    fun onKeepSubscriptionClicked() {
        analyticsDispatcher.trackDiscountOfferClose()
    }

    /** The churn offer sheet is closed: it is not shown again on this screen. */
    fun onDismissChurnOffer() {
        // Dismissing logs the same close event as keeping the subscription.
        onKeepSubscriptionClicked()
        uiState.update { it.copy(showChurnOffer = false) }
    }

    fun onPickUpSelected() {
        // The analytics event is chosen from the current state before the planning flow is changed
        // and navigation happens.
        handleCancelEligibility()
        planningSwapRepository.updatePlanningFlow(PlanningSwapRepository.Flow.PickUp)
        navigatorRepository.navigateTo(CancelSubscriptionRoute.CancelSubscriptionStorePickerRoute)
    }

    fun refreshState() {
        // Reruns the whole startup, including a new loadChurnOffer collection.
        initState()
    }

    private fun handleCancelEligibility() {
        // The "no thank you" event is logged only when an offer is available, not yet applied and
        // its sheet is still showing; after onDismissChurnOffer the plan-appointment event is
        // logged instead.
        if (uiStateFlow.value.isDiscountActive == true && uiStateFlow.value.hasDiscountApplied == false && uiStateFlow.value.showChurnOffer) {
            analyticsDispatcher.trackDiscountOfferNoThankYou()
        } else {
            analyticsDispatcher.trackDropOffPlanAppointment()
        }
    }

    fun onScreenClosed() {
        // Closing logs two events in this order.
        analyticsDispatcher.trackDropOffPlanAppointment()
        analyticsDispatcher.trackDiscountOfferScreen()
    }

    fun onPlanSwapSelected() {
        // Logs the get-offer event before navigating.
        trackGetOffer()
        navigatorRepository.navigateTo(CancelSubscriptionRoute.DorsaNoOverviewRoute)
    }

    companion object {
        /**
         * Labels that getFlexibilityLabel writes into subscriptionType.
         */
        private const val FIXED_SUBSCRIPTION_TYPE = "fixed"
        private const val FLEX_SUBSCRIPTION_TYPE = "flex"
    }
}
