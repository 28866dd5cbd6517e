/*
 * Backs the key selection screen. At construction it reads the cached subscription once and copies
 * the bike type, currency symbol, price, id and first asset code into state. The screen toggles
 * entries in keyItems. onContinueClick then sends the selected entries, together with that state,
 * to the repository on ioDispatcher. Analytics events are logged on resume, on back, on continue
 * and for each newly selected item.
 */
package com.norbeto.presentation.ui.lost_key.key_selection

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.R
import com.norbeto.analytics.lost_key.KeySelectionAnalyticsDispatcher
import com.norbeto.data.models.lost_key.NorsaLiaItem
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class KeySelectionViewModel @Inject constructor(
    getSelectedSubscription: GetSelectedSubscription,
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: KeySelectionAnalyticsDispatcher,
    private val bikeRepository: BikeSpecsRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Entries are replaced by copies rather than changed in place, so Compose sees each toggle as
     * a list change.
     */
    val keyItems: SnapshotStateList<NorsaLiaItem> = mutableStateListOf(
        NorsaLiaItem(id = 1, text = R.string.item_ring_lock),
        NorsaLiaItem(id = 2, text = R.string.item_battery_lock)
    )

    private val _state = MutableStateFlow(KeySelectionUiState())
    val state: StateFlow<KeySelectionUiState> = _state.asStateFlow()

    init {
        // With no cached subscription the state keeps its defaults, such as price 0 and an empty
        // subscriptionId.
        getSelectedSubscription.getSelectedCachedSubscription()?.let { selectedSubscription ->
            val isEbike = bikeRepository.isAssetTypeEbike() ?: false
            val currencySymbol = selectedSubscription.currentSymbol
            val subscriptionId = selectedSubscription.uuid
            // This is null when the subscription has no assets.
            val frameNumber = selectedSubscription.assets.firstOrNull()?.code

            // The price is looked up by currency symbol and may be null, which the state field
            // allows.
            val price = norsaLiaRepository.getNorsaLiaPrice(selectedSubscription.currentSymbol)

            _state.update {
                it.copy(
                    isEbike = isEbike,
                    currency = currencySymbol,
                    price = price,
                    subscriptionId = subscriptionId,
                    frameNumber = frameNumber
                )
            }
        }
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackClick() {
        analyticsDispatcher.logBack()
    }

    fun onContinueClick() {
        // The analytics flag is the inverse of isEbike, so it is true for a bike that is not an
        // e-bike.
        analyticsDispatcher.logContinue(analyticsIsBike = !state.value.isEbike)

        // The selection is captured before launching, but the state fields are still read inside
        // the coroutine when it runs.
        val items = getSelectedItems()
        // Nothing here returns the call's result to the screen.
        viewModelScope.launch(ioDispatcher) {
            norsaLiaRepository.createTemporaryNorsaLiaAppointment(
                subscriptionId = state.value.subscriptionId,
                items = items,
                // E-bikes order one key per selected item, other bikes a single one
                quantity = if (state.value.isEbike) items.size else 1,
                currency = state.value.currency,
                isEbike = state.value.isEbike,
                frameNumber = state.value.frameNumber
            )
        }
    }

    private fun getSelectedItems(): List<NorsaLiaItem> {
        return keyItems.filter { it.isSelected }
    }

    fun isAtLeastOneItemSelected(): Boolean {
        return keyItems.any { it.isSelected }
    }

    /**
     * index must be within keyItems, or the list access throws. Only selecting an item is logged,
     * not deselecting it.
     */
    fun toggleSelection(index: Int) {
        val item = keyItems[index]
        if (item.isSelected) {
            keyItems[index] = item.copy(isSelected = false)
        } else {
            keyItems[index] = item.copy(isSelected = true)
            analyticsDispatcher.logSelectedKey(
                state.value.isEbike,
                item
            )
        }
    }
}
