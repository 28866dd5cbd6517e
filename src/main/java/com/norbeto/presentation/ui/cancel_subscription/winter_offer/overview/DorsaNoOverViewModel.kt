/*
 * Drives the screen that shows an offer and lets the user confirm it. The offer and its currency
 * symbol are read once from the repository's temporary data at construction. Confirming logs
 * analytics and collects the apply-offer request flow in the view model's scope. Loading results
 * set the loading flag, and errors clear loading and set the error flag. Success stores a banner
 * flag and emits a one-off navigation event through a shared flow. Retry and cancel on the error
 * UI reset the flags, and retry also repeats the confirmation.
 */
package com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.cancel_subscription.offer_overview.OfferOverviewAnalyticsDispatcher
import com.norbeto.common.NavigationEvents
import com.norbeto.data.repositories.offers.OffersRepository
import app.config.RequestResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DorsaNoOverViewModel @Inject constructor(
    private val offersRepository: OffersRepository,
    private val analyticsDispatcher: OfferOverviewAnalyticsDispatcher
) : ViewModel() {

    private val _state: MutableStateFlow<DorsaNoOverViewUiState> =
        MutableStateFlow(DorsaNoOverViewUiState())
    val state: StateFlow<DorsaNoOverViewUiState> = _state.asStateFlow()

    // This shared flow is used to notify the UI layer to handle a certain navigation event
    private val _navigationEvents = MutableSharedFlow<NavigationEvents>()
    /**
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    val navigationEvents: SharedFlow<NavigationEvents> = _navigationEvents

    init {
        _state.update { oldState ->
            oldState.copy(
                availableOffer = offersRepository.getTemporaryAvailableOffer()?.availableOffer,
                currencySymbol = offersRepository.getTemporaryAvailableOffer()?.currencySymbol
            )
        }
    }

    fun navigateToHomeScreenWithSuccess() {
        // emit suspends, so it runs in a coroutine tied to the view model's lifetime.
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvents.ToHomeScreenWithSuccessPopUp(true))
        }
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackClicked() {
        analyticsDispatcher.logBack()
    }

    fun onGenericErrorRetryClick() {
        _state.update { oldState ->
            oldState.copy(loading = true, error = false)
        }
        // Each call starts a new collection in the view model's scope, and earlier collections are
        // not cancelled here.
        onConfirmOffer()
    }

    fun onGenericErrorCancelClick() {
        _state.update { oldState ->
            oldState.copy(loading = false, error = false)
        }
    }

    fun onConfirmOffer() {
        analyticsDispatcher.logConfirm()
        offersRepository.applyOffer()
            .onEach { response ->
                when (response) {
                    is RequestResult.Loading -> {
                        _state.update { oldState ->
                            oldState.copy(loading = true)
                        }
                    }

                    is RequestResult.Success -> {
                        // On success the loading flag is not cleared. The banner flag is stored
                        // first, and then the screen leaves through navigation.
                        offersRepository.storeShowOfferAppliedBanner(true)
                        navigateToHomeScreenWithSuccess()
                    }

                    is RequestResult.Error -> {
                        // The error flag keeps the error UI up until retry or cancel resets it.
                        _state.update { oldState ->
                            oldState.copy(loading = false, error = true)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
