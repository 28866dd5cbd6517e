/*
 * Drives the first screen of cancelling a subscription. It loads the stores for the selected
 * subscription's business unit together with the churn offer status, then the subscription
 * details, and exposes everything as one StateFlow of UI state. Loading runs as a chain. When the
 * combined store and offer flow succeeds, it seeds temporary appointment and offer records in the
 * repositories and starts collecting subscription info, which then records currency, loyalty and
 * the minimum end date. User actions mostly log analytics and navigate. The store/offer and user
 * collections are kept in Job fields so a new request cancels the old one.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.cancel_subscription.CancelSubscriptionStartAnalyticsDispatcher
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.models.User
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.offers.OffersRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.presentation.navigation.CancelSubscriptionNavigation
import app.config.RequestResult
import com.norbeto.utils.SingleEventWithContent
import com.norbeto.utils.isWithinOneMonth
import com.norbeto.utils.parse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * ioDispatcher is used only for collecting subscription info; everything else runs on
 * viewModelScope's default Main dispatcher.
 */
class CancelSubscriptionStartViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val cancelSubscriptionRepository: CancelSubscriptionRepository,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val analyticsDispatcher: CancelSubscriptionStartAnalyticsDispatcher,
    private val offersRepository: OffersRepository,
    private val storeRepository: StoreRepository,
    private val navigatorRepository: NavigatorRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Carries the user to the observer that opens the native call screen; it is filled only
     * through onHelpdeskClicked and doActionWithUser.
     */
    val navigateToNativeCallActivity = SingleEventWithContent<User>()

    /**
     * Written through update so that writes from the IO thread in getSubscriptionType and writes
     * from the main thread are applied atomically and don't drop each other's fields.
     */
    private val _state: MutableStateFlow<CancelSubscriptionStartUiState> = MutableStateFlow(
        CancelSubscriptionStartUiState(),
    )
    val state: StateFlow<CancelSubscriptionStartUiState> = _state.asStateFlow()

    /**
     * Holds the combined store/offer collection so a retry cancels it before starting a new one.
     */
    private var offersAndStoresJob: Job? = null

    /**
     * Holds the user collection so a second helpdesk tap replaces the first collector instead of
     * adding another.
     */
    private var userJob: Job? = null

    /**
     * Loading starts as soon as the ViewModel is created, and onErrorRetry repeats exactly the
     * same path.
     */
    init {
        fetchStoresWithOffers()
    }

    fun onErrorRetry() {
        fetchStoresWithOffers()
    }

    /**
     * Analytics is logged from the current state before navigating, so the event reflects whether
     * the offer was still open to take at click time.
     */
    fun onContinueButton() {
        onPlanYourDropAppointmentButton()
        navigatorRepository.navigateTo(CancelSubscriptionNavigation.CancelSubscriptionStorePickerNavRoute)
    }

    fun onHelpdeskClicked() {
        analyticsDispatcher.logCallHelpdesk()
        doActionWithUser { navigateToNativeCallActivity(it) }
    }

    fun onGetOfferButton() {
        onGetOfferClicked()
        navigatorRepository.navigateTo(CancelSubscriptionNavigation.DorsaNoOverviewNavRoute)
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logBack()
    }

    /**
     * Showing the offer sheet counts both as starting the appointment plan and as a sheet view.
     */
    fun onOfferBottomSheetShow() {
        analyticsDispatcher.logStartPlanAppointment()
        analyticsDispatcher.logDiscountOfferBottomSheetScreenView()
    }

    fun onCloseOfferBottomSheet() {
        analyticsDispatcher.logCloseBottomSheet()
    }

    /**
     * An offer that is available but not applied means the user passed on the sheet, so "no thank
     * you" is logged. A null flag fails the comparison, so isDiscountActive null logs
     * logStartPlanAppointment.
     */
    private fun onPlanYourDropAppointmentButton() {
        if (state.value.isDiscountActive == true && state.value.hasDiscountApplied == false) {
            analyticsDispatcher.logBottomSheetNoThankYou()
        } else {
            analyticsDispatcher.logStartPlanAppointment()
        }
    }

    private fun onGetOfferClicked() {
        analyticsDispatcher.logBottomSheetGetTheOffer()
    }

    /**
     * The send runs on Dispatchers.Main whatever thread the user flow emitted on.
     */
    private fun navigateToNativeCallActivity(user: User) = viewModelScope.launch(Dispatchers.Main) {
        navigateToNativeCallActivity.send(user)
    }

    /**
     * An empty business unit id is passed when no subscription is cached. The hasDiscountApplied
     * written here is overwritten from the offer status once the combined flow reaches Success.
     */
    private fun fetchStoresWithOffers() {
        val currentSubscription: Subscription? = getSelectedSubscription.selectedCachedSubscription
        getAvailableOffersAndStoresCombined(
            businessUnitId = currentSubscription?.businessUnitId.orEmpty(),
        )
        _state.update {
            it.copy(
                hasDiscountApplied = offersRepository.shouldShowChurnOffer(),
            )
        }
    }

    private fun getSubscriptionType(isFlexible: Boolean) =
        if (isFlexible) FLEX_SUBSCRIPTION else FIXED_SUBSCRIPTION

    /**
     * Reads minimumEndDate from the cached subscription rather than from the info result, which is
     * why it can also run after an info Error.
     */
    private fun getSubscriptionMinimumEndDate() {
        _state.update {
            val currentSubscription: Subscription? =
                getSelectedSubscription.selectedCachedSubscription
            it.copy(
                subscriptionMinimumEndDate = currentSubscription?.minimumEndDate,
            )
        }
        val todayDate = LocalDate.now().parse()
        // With no minimum end date, isEndDateWithInOneMonth keeps its previous value and the
        // appointment record gets no date.
        val subscriptionMinimumEndDate = state.value.subscriptionMinimumEndDate ?: return
        // ISO_DATE_TIME needs a time part, so a date-only string throws DateTimeParseException
        // here. Any offset is dropped and only the yyyy-MM-dd date is compared.
        val date = LocalDateTime.parse(
            subscriptionMinimumEndDate,
            DateTimeFormatter.ISO_DATE_TIME,
        ).toLocalDate().toString()
        _state.update {
            it.copy(
                isEndDateWithInOneMonth = isWithinOneMonth(todayDate, date),
            )
        }
        // The appointment receives the original string, not the trimmed date.
        cancelSubscriptionRepository.addSubscriptionMinimumDateToTemporaryCancelSubscriptionAppointment(
            subscriptionMinimumEndDate,
        )
    }

    /**
     * Public, so it can be called for another business unit; each call cancels and replaces the
     * previous combined collection.
     */
    fun getAvailableOffersAndStoresCombined(businessUnitId: String) {
        offersAndStoresJob?.cancel()
        offersAndStoresJob = combine(
            storeRepository.getStoresByBusinessIdWithFlow(businessUnitId = businessUnitId),
            offersRepository.availableChurnOffer,
        ) { storeCallResponse, availableOffersCallResponse ->

            when {
                // Loading on either side wins over Error. For example, stores Error with offers
                // Loading shows loading and clears error.
                storeCallResponse is RequestResult.Loading ||
                    availableOffersCallResponse is RequestResult.Loading
                -> {
                    _state.update {
                        it.copy(
                            loading = true,
                            error = false,
                        )
                    }
                }

                storeCallResponse is RequestResult.Error ||
                    availableOffersCallResponse is RequestResult.Error
                -> {
                    _state.update {
                        it.copy(
                            loading = false,
                            error = true,
                        )
                    }
                }

                // hasNoStoresAvailableInArea stays null when the store result is null rather than
                // empty. Applied and Available are different statuses, so at most one of the two
                // discount flags is true.
                storeCallResponse is RequestResult.Success &&
                    availableOffersCallResponse is RequestResult.Success
                -> {
                    _state.update {
                        it.copy(
                            storesList = storeCallResponse.data.result,
                            hasNoStoresAvailableInArea = storeCallResponse.data.result?.isEmpty(),
                            hasDiscountApplied = availableOffersCallResponse.data.status == AvailableOffersStatusEnum.Applied,
                            isDiscountActive = availableOffersCallResponse.data.status == AvailableOffersStatusEnum.Available,
                            availableOffer = availableOffersCallResponse.data.offer,
                        )
                    }

                    // Reads storesList back from state, which is the list written just above.
                    cancelSubscriptionRepository.createTemporaryCancelSubscriptionAppointment(
                        storesList = state.value.storesList,
                    )

                    offersRepository.createTemporaryAvailableOffer(
                        offer = availableOffersCallResponse.data.offer,
                        status = availableOffersCallResponse.data.status,
                    )

                    // Runs on each Success the combined flow emits and launches a fresh collection
                    // of subscription info each time.
                    getSubscriptionType()
                }
            }
        }.conflate()
            .launchIn(viewModelScope)
    }

    /**
     * Collects on ioDispatcher. Every Success or Error ends by recomputing the minimum end date,
     * while Loading only raises the shared loading flag.
     */
    fun getSubscriptionType() {
        viewModelScope.launch(ioDispatcher) {
            getSelectedSubscription.info.collect { useCallStatus ->
                when (useCallStatus) {
                    is RequestResult.Loading -> _state.update {
                        it.copy(
                            loading = true,
                        )
                    }
                    is RequestResult.Success -> {
                        // For example, minimumTypePeriod 3 with minimumTypeDuration 12 gives 12,
                        // and any other period gives 6 whatever its duration.
                        _state.update {
                            it.copy(
                                loading = false,
                                subscriptionType = getSubscriptionType(
                                    isFlexible = useCallStatus.data.isFlexible,
                                ),
                                currencySymbol = useCallStatus.data.currencySymbol,
                                // Minimum period type 3 uses its own duration, anything else falls back to 6
                                subscriptionDuration = if (useCallStatus.data.minimumTypePeriod == 3) useCallStatus.data.minimumTypeDuration else 6,
                            )
                        }
                        offersRepository.addCurrencySymbol(currencySymbol = useCallStatus.data.currencySymbol)
                        // A fixed, non-flexible subscription is recorded as loyal.
                        cancelSubscriptionRepository.addIsLoyalSubscriptionToTemporaryCancelSubscriptionAppointment(
                            isLoyalSubscription = !useCallStatus.data.isFlexible,
                        )
                        getSubscriptionMinimumEndDate()
                    }
                    is RequestResult.Error -> {
                        _state.update {
                            it.copy(
                                loading = false,
                            )
                        }
                        getSubscriptionMinimumEndDate()
                    }
                }
            }
        }
    }

    fun doActionWithUser(action: (user: User) -> Unit) {
        // Each call replaces the previous collector, and the action runs for every Success the user
        // flow emits, not just the first.
        userJob?.cancel()
        // Shares the loading flag with the store/offer and subscription-info flows, so whichever
        // writes last decides what the screen shows.
        userJob = userRepository.userWithFlow.onEach {
            when (it) {
                is RequestResult.Loading -> _state.update { it.copy(loading = true) }
                is RequestResult.Success -> {
                    _state.update { it.copy(loading = false) }
                    action.invoke(it.data)
                }
                is RequestResult.Error -> _state.update {
                    it.copy(
                        loading = false,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    @Suppress("ConstPropertyName")
    companion object {
        /**
         * Values stored in the state's subscriptionType, chosen by isFlexible.
         */
        const val FIXED_SUBSCRIPTION = "fixed"
        const val FLEX_SUBSCRIPTION = "flex"
    }
}
