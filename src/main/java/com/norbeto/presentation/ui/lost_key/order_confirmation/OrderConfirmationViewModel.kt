/*
 * Loads the temporary appointment from the repository into a state flow on creation, and maps each
 * state into the other order UI state type, adding the appointment's locale and country. Resume
 * and confirm calls forward to the analytics dispatcher.
 */
package com.norbeto.presentation.ui.lost_key.order_confirmation

import androidx.lifecycle.ViewModel
import com.norbeto.analytics.lost_key.OrderConfirmationAnalyticsDispatcher
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.presentation.orderconfirmation.OrderConfirmationUiState as OrderUiState

@HiltViewModel
class OrderConfirmationViewModel @Inject constructor(
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: OrderConfirmationAnalyticsDispatcher,
) : ViewModel() {

    /**
     * Holds empty strings and zeros until an appointment is loaded.
     */
    private val _state = MutableStateFlow(OrderConfirmationUiState())
    val state: StateFlow<OrderConfirmationUiState> = _state.asStateFlow()

    /**
     * Runs after _state exists but before uiState is set. uiState still sees the loaded order,
     * because a StateFlow gives a new collector its latest value.
     */
    init {
        getAppointment()
    }

    fun getAppointment() {
        // A null appointment leaves the defaults in place.
        norsaLiaRepository.getTemporaryNorsaLiaAppointment()?.let { appointment ->
            _state.update {
                // Each !! throws NullPointerException on a missing field, including a null
                // location, so nothing is updated.
                it.copy(
                    address = appointment.location?.toFormattedAddress()!!,
                    numberOfKeysSelected = appointment.selectedKeyCount!!,
                    keyPrice = appointment.keyPrice!!,
                    currencySymbol = appointment.currency!!
                )
            }
        }
    }

    fun onActivityResume() {
        analyticsDispatcher.logScreenView()
    }

    fun logBackToHomepageClicked() {
        analyticsDispatcher.logBackToHomepage()
    }

    /**
     * The order as the newest confirmation screen shows it: the same order, with the currency code
     * and the user's locale and country stored with the temporary appointment.
     */
    val uiState: StateFlow<OrderUiState> = state.map { order ->
        val appointment = norsaLiaRepository.getTemporaryNorsaLiaAppointment()
        // Reads the repository again on each emission. Eagerly starts collecting in viewModelScope
        // at once, even with no subscribers.
        OrderUiState(
            address = order.address,
            numberOfKeysSelected = order.numberOfKeysSelected,
            keyPrice = order.keyPrice,
            currencyCode = order.currencySymbol,
            userLocale = appointment?.userLocale,
            userCountry = appointment?.userCountry,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, OrderUiState())

    /** The confirm button: the order is placed already, so it logs the way back home. */
    fun confirmOrder() = logBackToHomepageClicked()
}
