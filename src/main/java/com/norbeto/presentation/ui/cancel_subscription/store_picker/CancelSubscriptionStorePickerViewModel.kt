/*
 * Manages the store picker screen during subscription cancellation. At construction the store list
 * is read once from the repository's temporary appointment; after that only the selected store
 * changes. Picking a non-null store updates the state and caches the store in a background
 * coroutine on the injected dispatcher. Continuing logs analytics with the selected location id
 * and then navigates to the date-time picker. Resume and back only forward to analytics.
 */
package com.norbeto.presentation.ui.cancel_subscription.store_picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.cancel_subscription.CancelSubscriptionStoreAnalyticsDispatcher
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.presentation.navigation.CancelSubscriptionNavigation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CancelSubscriptionStorePickerViewModel @Inject constructor(
    cancelSubscriptionRepository: CancelSubscriptionRepository,
    private val analyticsDispatcher: CancelSubscriptionStoreAnalyticsDispatcher,
    private val storeRepository: StoreRepository,
    private val navigatorRepository: NavigatorRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _state: MutableStateFlow<CancelSubscriptionStorePickerUiState> =
        MutableStateFlow(CancelSubscriptionStorePickerUiState())
    val state: StateFlow<CancelSubscriptionStorePickerUiState> = _state.asStateFlow()

    init {
        _state.update { oldState ->
            oldState.copy(
                storeList = cancelSubscriptionRepository.getTemporaryAppointment()?.storeList
            )
        }
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onContinueButton() {
        // Analytics is logged before navigating, so the event still carries the current selection.
        onContinue()
        navigatorRepository.navigateTo(CancelSubscriptionNavigation.CancelSubscriptionDateTimePickerNavRoute)
    }

    fun onBackButton() {
        analyticsDispatcher.logBack()
    }

    fun onContinue() {
        // With no store selected, the continue event is logged with an empty id rather than being
        // skipped.
        val selectedStoreId = state.value.selectedStore?.locationId ?: ""
        analyticsDispatcher.logContinue(selectedStoreId)
    }

    fun onStoreItemSelected(storeItem: Store?) {
        _state.update { oldState ->
            oldState.copy(selectedStore = storeItem)
        }

        // Passing null clears the selection in state but leaves any previously cached store
        // untouched.
        if (storeItem != null) {
            // The cache write is launched and not awaited, so a later continue does not wait for
            // it to finish.
            viewModelScope.launch(ioDispatcher) {
                storeRepository.addTemporarySelectedStoreToCache(storeItem)
            }
        }
    }
}
