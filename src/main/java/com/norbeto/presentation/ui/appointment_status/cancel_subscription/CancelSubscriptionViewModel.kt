/*
 * Drives the cancel-subscription screen by holding one state flow, exposed read-only, that every
 * result is written into. At construction it sets the delivery type from the navigation argument,
 * then fetches the upfront payment of the cached selected subscription. Cancelling runs through
 * showConfirmationDialog, whose dialog callback calls cancelSubscription, which collects the
 * repository flow. On success it clears the user and emits a home navigation event. Errors from
 * either request go to the overridden handleError with a lambda that repeats the same request, and
 * that override always clears cancelButtonLoading afterwards.
 */
package com.norbeto.presentation.ui.appointment_status.cancel_subscription

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.cancel_subscription.first_delivery.FirstDeliveryCancelSubscriptionAnalyticsDispatcher
import com.norbeto.common.Events
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.navigation.AppointmentStatusNavigation
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.presentation.ui.main.bottom_nav.bike.PendingDeliveryType
import app.config.RequestResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CancelSubscriptionViewModel @Inject constructor(
    private val getSelectedSubscription: GetSelectedSubscription,
    private val cancelSubscriptionRepository: CancelSubscriptionRepository,
    private val ioDispatcher: CoroutineDispatcher,
    getUser: GetUser,
    @VisibleForTesting internal val userRepository: UserRepository,
    private val analyticsDispatcher: FirstDeliveryCancelSubscriptionAnalyticsDispatcher,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(getUser) {
    /**
     * This is read once at construction and decides STORE versus FIELD in getDeliveryType.
     */
    private val isStoreAppointmentNavArg: Boolean =
        AppointmentStatusNavigation.CancelSubscriptionNavRoute(savedStateHandle).isStoreAppointment

    private val _state = MutableStateFlow(CancelSubscriptionUiState())
    val state: StateFlow<CancelSubscriptionUiState>
        get() = _state.asStateFlow()

    /**
     * The delivery type is set synchronously, before any network work. If no subscription is
     * cached, no fetch starts and upfrontPayment stays null.
     */
    init {
        getDeliveryType()
        val selectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        selectedSubscription?.let { getUpfrontPayment(it.uuid, it.currentSymbol) }
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun logOnBackNavigation() {
        analyticsDispatcher.logBack()
    }

    private fun getUpfrontPayment(subscriptionId: String, currentSymbol: String) {
        viewModelScope.launch(ioDispatcher) {
            // A Loading result sets loading to true, and both Success and Error set it back to
            // false.
            getSelectedSubscription.getUpfrontPayment(subscriptionId).collect { callResult ->
                when (callResult) {
                    is RequestResult.Success -> {
                        // The symbol goes after the amount with a space between them, e.g. an
                        // amount of 49.90 and a symbol of € give "49.90 €".
                        val upfrontPayment =
                            "${callResult.data.upfrontPayment} $currentSymbol"
                        _state.update { it.copy(upfrontPayment = upfrontPayment, loading = false) }
                    }
                    is RequestResult.Loading -> {
                        _state.update { it.copy(loading = true) }
                    }
                    is RequestResult.Error -> {
                        _state.update { it.copy(loading = false) }
                        // The retry lambda starts a fresh coroutine and fetch with the same
                        // subscription id and symbol.
                        handleError(callResult.throwable) {
                            getUpfrontPayment(subscriptionId, currentSymbol)
                        }
                    }
                }
            }
        }
    }

    private fun getDeliveryType() {
        _state.update {
            it.copy(
                deliveryType = if (isStoreAppointmentNavArg) {
                    PendingDeliveryType.STORE
                } else {
                    PendingDeliveryType.FIELD
                }
            )
        }
    }

    /**
     * Only the analytics event fires when no subscription is cached, and no request is made.
     */
    internal fun cancelSubscription() {
        analyticsDispatcher.logCancelSubscriptionPopUpYes()
        val selectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        selectedSubscription?.let { subscription ->
            viewModelScope.launch(ioDispatcher) {
                cancelSubscriptionRepository.cancelInactiveSubscription(subscription.uuid)
                    .collect { responseData ->
                        when (responseData) {
                            is RequestResult.Loading -> {
                                // The button shows its loading state and the dialog is hidden
                                // while the request runs. Nothing resets the flag on Success, and
                                // only handleError clears it.
                                _state.update { it.copy(cancelButtonLoading = true) }
                                hideDialog()
                            }
                            is RequestResult.Success -> {
                                // The user is cleared before the home navigation event is emitted.
                                userRepository.clearUser()
                                _navigationEvents.emit(Events.ToHomeScreen)
                            }
                            is RequestResult.Error -> {
                                // The retry calls cancelSubscription again, which logs the
                                // popup-yes analytics event a second time.
                                handleError(responseData.throwable) { cancelSubscription() }
                            }
                        }
                    }
            }
        }
    }

    fun showConfirmationDialog() {
        analyticsDispatcher.logCancelSubscriptionPopUp()
        // The lambda is passed to the base class's showConfirmationDialog as the confirm action,
        // and it starts the cancellation.
        showConfirmationDialog {
            cancelSubscription()
        }
    }

    override fun handleError(error: Throwable, cb: () -> Unit) {
        super.handleError(error, cb)
        // This runs after super for every error, including upfront-payment errors, where the flag
        // was already false.
        _state.update { it.copy(cancelButtonLoading = false) }
    }
}
