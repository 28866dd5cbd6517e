/*
 * Drives key selection. Construction seeds two selectable items and, when a cached subscription
 * exists, fills the UI state with currency, user, price, frame number and e-bike flag. toggleItem
 * flips one item's selection in the observable list. onContinue reads the selected items and the
 * current state, then creates a temporary appointment on the IO dispatcher. Lifecycle and back
 * callbacks only forward to analytics.
 */
package keyselection

import com.norbeto.R
import analytics.tracking.NorsaLiaStartAnalytics
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.data.models.lost_key.NorsaLiaItem
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NorsaLiaViewModel(
    getSelectedSubscription: GetSelectedSubscription,
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: NorsaLiaStartAnalytics,
    private val bikeRepository: BikeSpecsRepository,
    private val getUser: GetUser,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Private mutable source; outside code observes only the read-only uiStateFlow view.
     */
    private val uiState: MutableStateFlow<KeySelectionUiState> =
        MutableStateFlow(KeySelectionUiState())
    val uiStateFlow: StateFlow<KeySelectionUiState> = uiState.asStateFlow()

    /**
     * Compose snapshot list, so replacing an element with a copy triggers recomposition.
     */
    val norsaLiaItems = mutableStateListOf<NorsaLiaItem>()

    init {
        norsaLiaItems.add(NorsaLiaItem(1, R.string.primary_key))
        norsaLiaItems.add(NorsaLiaItem(2, R.string.secondary_key))

        // Without a cached subscription the state keeps its defaults, such as EUR and an empty
        // subscription id.
        val selectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        if (selectedSubscription != null) {
            // The repository and user lookups run inside the update lambda, which update may run
            // more than once if the state changes concurrently.
            uiState.update {
                val currencyCode = selectedSubscription.currency
                val userCountryCode = getUser.getUserCountryCode()
                val userLocale = getUser.getUserLocale()
                val subscriptionId = selectedSubscription.uuid
                val frameNumber =
                    selectedSubscription.assets.firstOrNull()?.code
                val price = norsaLiaRepository.getNorsaLiaPrice(currencyCode)
                // Comparing with true maps a null answer to false.
                val isEbike = bikeRepository.isAssetTypeEbike() == true
                it.copy(
                    isEbike = isEbike,
                    currencyISOCode = currencyCode,
                    userCountryCode = userCountryCode,
                    userLocale = userLocale,
                    price = price,
                    subscriptionId = subscriptionId,
                    frameNumber = frameNumber
                )
            }
        }
    }

    /**
     * index must lie within norsaLiaItems, else the list access throws. Analytics fire only when an
     * item becomes selected.
     */
    fun toggleItem(index: Int) {
        val item = norsaLiaItems[index]
        if (item.isSelected) {
            norsaLiaItems[index] = item.copy(isSelected = false)
        } else {
            norsaLiaItems[index] = item.copy(isSelected = true)
            analyticsDispatcher.trackKeyType(uiStateFlow.value.isEbike, item)
        }
    }

    private fun getSelectedItems(): List<NorsaLiaItem> {
        return norsaLiaItems.filter { it.isSelected }
    }

    fun hasSelectedItems(): Boolean {
        return norsaLiaItems.any { it.isSelected }
    }

    fun onLifecycleResume() { analyticsDispatcher.trackScreenView() }
    fun onBack() { analyticsDispatcher.trackBack() }

    fun onContinue() {
        analyticsDispatcher.trackContinue(uiStateFlow.value.isEbike.not())
        // Selection is captured before launching, so toggles made while the coroutine waits don't
        // change what is sent.
        val selectedItems = getSelectedItems()
        // State fields below are read when the coroutine runs, not when onContinue is called.
        viewModelScope.launch(ioDispatcher) {
            norsaLiaRepository.createTemporaryNorsaLiaAppointment(
                selectedCachedSubscriptionUuid = uiStateFlow.value.subscriptionId,
                selectedKeyItems = selectedItems,
                selectedKeyQuantity = if (uiStateFlow.value.isEbike) selectedItems.size else 1,
                currencyCode = uiStateFlow.value.currencyISOCode,
                userLocale = uiStateFlow.value.userLocale,
                userCountryCode = uiStateFlow.value.userCountryCode,
                isEbike = uiStateFlow.value.isEbike,
                frameNumber = uiStateFlow.value.frameNumber
            )
        }
    }
}
