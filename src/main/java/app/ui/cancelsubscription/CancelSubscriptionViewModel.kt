/*
 * Drives the cancel-subscription screen. On creation it picks the delivery type from the route
 * and, when a subscription is cached, fetches its upfront payment and formats it. A click passes
 * the cancel request as a callback to showNetworkErrorDialog. Each repository result stream is
 * collected on the IO dispatcher and folded into _uiState, and leaving the screen goes through
 * mutableEvents.
 */
package app.ui.cancelsubscription

import analytics.CancelSubscriptionAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.prilalio.DeliveryType
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import app.navigation.AppointmentRoute
import app.navigation2.ScreenEffect
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class CancelSubscriptionViewModel(
    private val selectedSubscriptionUseCase: GetSelectedSubscription,
    private val cancelSubscriptionRepository: CancelSubscriptionRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val getUserUseCase: GetUser,
    private val userRepository: UserRepository,
    private val analyticsDispatcher: CancelSubscriptionAnalytics,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(getUserUseCase) {

    /**
     * Set once in init from the route arguments; true selects the store delivery type, false the
     * field one.
     */
    private val isStoreFlow: Boolean
    private val _uiState = MutableStateFlow(CancelSubscriptionUiState())
    /**
     * Read-only view for the screen; only this class writes to _uiState.
     */
    val cancelUiState = _uiState.asStateFlow()

    init {
        // Must be assigned before initializeState runs, because that method reads isStoreFlow.
        isStoreFlow = AppointmentRoute.CancelSubscriptionNavRoute(savedStateHandle).isStoreAppointment
        initializeState()
        val selectedSubscription = selectedSubscriptionUseCase.getSelectedCachedSubscription()
        // Without a cached subscription no fetch starts, so upfrontPayment stays null and loading
        // stays false.
        if (selectedSubscription != null) loadUpfrontPayment(selectedSubscription.uuid, selectedSubscription.currency)
    }

    private fun initializeState() {
        _uiState.update {
            it.copy(deliveryType = if (isStoreFlow) DeliveryType.STORE else DeliveryType.FIELD)
        }
    }

    private fun cancelInactiveSubscription() {
        analyticsDispatcher.sendCancelConfirmedEvent()
        // The analytics event above is sent even when no subscription is cached and the method
        // returns here.
        val subscription = selectedSubscriptionUseCase.getSelectedCachedSubscription() ?: return
        viewModelScope.launch(ioDispatcher) {
            cancelSubscriptionRepository.cancelInactiveSubscription(subscription.uuid).collect { state ->
                when (state) {
                    is RequestResult.Loading -> {
                        // The button spinner stays on through success, where the screen goes back;
                        // only handleError turns it off.
                        _uiState.update { it.copy(cancelButtonLoading = true) }
                        resetState()
                    }
                    is RequestResult.Success -> {
                        // User data is cleared before the Back effect is emitted.
                        userRepository.clearUser()
                        mutableEvents.emit(ScreenEffect.Back)
                    }
                    is RequestResult.Error -> handleError(state.throwable) { cancelInactiveSubscription() }
                    else -> {}
                }
            }
        }
    }

    private fun loadUpfrontPayment(uuid: String, currency: String) {
        viewModelScope.launch(ioDispatcher) {
            selectedSubscriptionUseCase.getUpfrontPayment(uuid).collect { state ->
                when (state) {
                    is RequestResult.Success -> {
                        // Combines the cached subscription's currency and the raw amount with the
                        // user's country code and locale into one display string.
                        val upfrontPayment = CurrencyFormatter.formatCurrency(
                            CurrencyFormatOptions(
                                currency,
                                state.data.upfrontPayment,
                                getUserUseCase.userCountryCode,
                                getUserUseCase.userLocale
                            )
                        )
                        _uiState.update { it.copy(upfrontPayment = upfrontPayment, loading = false) }
                    }

                    is RequestResult.Loading ->
                        _uiState.update { it.copy(loading = true) }

                    is RequestResult.Error -> {
                        // Clears the spinner before delegating; the retry callback reruns the
                        // whole fetch with the same uuid and currency.
                        _uiState.update { it.copy(loading = false) }
                        handleError(state.throwable) { loadUpfrontPayment(uuid, currency) }
                    }

                    else -> {}
                }
            }
        }
    }

    fun onCancelSubscriptionClicked() {
        analyticsDispatcher.sendCancelPopUpShown()
        // No request is sent here; cancellation runs only if showNetworkErrorDialog invokes the
        // passed callback.
        showNetworkErrorDialog { cancelInactiveSubscription() }
    }

    /**
     * Runs the base handling first, then turns off cancelButtonLoading for upfront-payment errors
     * as well as cancel errors.
     */
    override fun handleError(error: Throwable, cb: () -> Unit) {
        super.handleError(error, cb)
        _uiState.update { it.copy(cancelButtonLoading = false) }
    }
}
