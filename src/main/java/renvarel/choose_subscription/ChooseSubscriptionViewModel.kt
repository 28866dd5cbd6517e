/*
 * Builds the screen state from two cached repository lookups and keeps the subscription type the
 * user has picked. The current subscription is awaited first, and only after it succeeds is the
 * bike type named by the navigation arguments requested; the two results are merged into one
 * Success value. The state is shared in viewModelScope, starts as Loading, is kept for five
 * seconds after the last collector leaves, and can be stopped by onBack or restarted by retry.
 * confirmSelection hands the picked id to the repository.
 */
package renvarel.choose_subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import app.navigation.nested.BikeTypeChangChooseSubNavigationArgs
import com.norbeto.data.repositories.renvarel.JalvoVelRepository
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sharing.shareRestartable

class ChooseSubscriptionViewModel(
    private val jalvoVelRepository: JalvoVelRepository,
    private val getUser: GetUser,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val args = BikeTypeChangChooseSubNavigationArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Holds the picked subscription type id; it stays null until the user picks one or a bike type
     * with a single type arrives, and confirmSelection ignores null.
     */
    private val _selectedSubType = MutableStateFlow<String?>(null)
    val selectedSubType: StateFlow<String?> = _selectedSubType.asStateFlow()

    /**
     * flatMapLatest drops the running bike type lookup whenever the current subscription emits
     * again, so an old bike type result is never merged with a newer subscription; Loading and
     * Error from either lookup become Loading and Empty.
     */
    val uiState = jalvoVelRepository
        .getCurrentSubscriptionInfoCached(true)
        .flatMapLatest { currentSubscriptionResult ->
            when (currentSubscriptionResult) {
                is RequestResult.Loading -> flowOf(ChooseSubscriptionUiState.Loading)
                is RequestResult.Error -> flowOf(ChooseSubscriptionUiState.Empty)
                is RequestResult.Success -> jalvoVelRepository
                    .getSelectedBikeTypeCached(args.assetCategoryCode)
                    .mapLatest { selectedBikeTypeResult ->
                        when (selectedBikeTypeResult) {
                            is RequestResult.Loading -> ChooseSubscriptionUiState.Loading
                            is RequestResult.Error -> ChooseSubscriptionUiState.Empty
                            is RequestResult.Success -> {
                                // A successful lookup that carries no data is shown as Empty.
                                val data = selectedBikeTypeResult.data ?: return@mapLatest ChooseSubscriptionUiState.Empty

                                // preselect the subscription type when it is the only one
                                if (data.subscriptionTypes.size == 1) {
                                    // Runs on every emission that has exactly one type, so it also
                                    // replaces any id picked earlier with that single id.
                                    _selectedSubType.update { data.subscriptionTypes[0].subscriptionTypeId }
                                }

                                // Missing contract details give false, empty strings and duration
                                // 0, and a missing currency code is passed on as an empty string.
                                // The sorts are stable: ascending by duration, reversed, then by
                                // flexibility, so fixed types come first, longest first, then
                                // flexible ones, also longest first; fixed 12 and 24 plus flexible
                                // 1 give 24, 12, 1.
                                ChooseSubscriptionUiState.Success(
                                    data = ChooseSubscriptionUiData(
                                        bikeType = data.assetCategoryName,
                                        currentContractDetails = ChooseSubscriptionUiData.CurrentContractDetails(
                                            isFlexible = currentSubscriptionResult.data.isFlexible,
                                            contractEnds = formatContractEnd(currentSubscriptionResult.data.contractDetails?.contractEnds) ?: "",
                                            contractPeriod = currentSubscriptionResult.data.contractDetails?.duration?.toString() ?: "",
                                            hasDiscount = currentSubscriptionResult.data.contractDetails?.let { it.monthlyRate != it.initialMonthlyRate } ?: false,
                                            discountRate = formatPrice(currentSubscriptionResult.data.contractDetails?.monthlyRate, currentSubscriptionResult.data.currencyIsoCode ?: ""),
                                            duration = currentSubscriptionResult.data.contractDetails?.duration ?: 0,
                                        ),
                                        subTypes = mapSubscriptionTypes(data.subscriptionTypes, ::formatPrice)
                                            .sortedBy { it.duration }
                                            .reversed()
                                            .sortedBy { it.isFlexible },
                                    )
                                )
                            }
                        }
                    }
            }
        }
        .shareRestartable(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ChooseSubscriptionUiState.Loading
        )

    /**
     * Returns an empty string for a null price; the user's country and locale are read on every
     * call and handed to the formatter.
     */
    private fun formatPrice(price: Double?, currency: String): String {
        val country = getUser.getUserCountryCode()
        val locale = getUser.getUserLocale()
        return price?.let {
            CurrencyFormatter.formatCurrency(
                CurrencyFormatOptions(
                    currency = currency,
                    number = it,
                    country = country,
                    language = locale,
                )
            )
        } ?: ""
    }

    fun getBikeTypeId() = args.assetCategoryCode

    /**
     * The update runs in a coroutine on viewModelScope rather than inline, so the new value may
     * show up after this returns.
     */
    fun setSelectedSubType(id: String) {
        viewModelScope.launch {
            _selectedSubType.update { id }
        }
    }

    /**
     * Does nothing while no type has been picked.
     */
    fun confirmSelection() {
        val selectedSubType = _selectedSubType.value
        if (selectedSubType != null) {
            jalvoVelRepository.selectSubType(selectedSubType)
        }
    }

    fun stop() {
        uiState.stop()
    }

    // The names the screen calls these by.
    val selectedSubTypeState: StateFlow<String?> get() = selectedSubType

    /**
     * Alias for the screen; onBack and retry below delegate the same way.
     */
    fun updateSelectedSubType(id: String) = setSelectedSubType(id)

    /** Leaving the screen stops the shared subscription lookup. */
    fun onBack() = stop()

    /** Looks the subscription and the bike type up again. */
    fun retry() = uiState.restart()
}
