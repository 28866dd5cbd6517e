/*
 * Holds home screen state: a Compose banner flag, a flow holding a change type while booked swap
 * blocks load, a one-shot notification result, and a profile state combined from user and
 * service-city data. Each onChangeProfileItemClick call launches another collection in
 * viewModelScope without cancelling earlier ones, and all of them write the same flow. obbeRaState
 * is shared while subscribed, starts as AccountItemState, and retry restarts its upstream. The
 * selected subscription is read from a cache when results arrive, not observed, so changing the
 * selection alone triggers no new emission.
 */
package app.home

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.log.Logger
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import com.norbeto.data.repositories.notification.NotificationRepository
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import sharing.shareRestartable

class HomeViewModel(
    private val selectedSubscription: GetSelectedSubscription,
    private val bookedSwapBlocks: GetBookedSwapBlocks,
    private val featureToggles: FeatureToggleRepository,
    obbeRaRepository: ObbeRaRepository,
    getUser: GetUser,
    notificationRepository: NotificationRepository,
    userRepository: UserRepository
) : ViewModel() {

    /**
     * Compose state, so composition that reads isBannerVisible recomposes when showBanner or
     * onHidePopup changes it.
     */
    private val _isBannerVisible = mutableStateOf(false)
    val isBannerVisible: Boolean
        get() = _isBannerVisible.value

    /**
     * Exposed read-only as appointments; only onChangeProfileItemClick writes it.
     */
    private val _appointments = MutableStateFlow<ChangeType?>(null)
    val appointments = _appointments.asStateFlow()

    // Reports whether the selected subscription has a booked swap block.
    fun onChangeProfileItemClick(
        activeState: ChangeType?,
        onNavigateToScreen: (Boolean) -> Unit
    ) = bookedSwapBlocks.getBookedSwapBlocks()
        .onEach {
            // Loading restores the caller's activeState, and Success or Error clears it to null, so
            // appointments is non-null only while loading.
            when (it) {
                is RequestResult.Loading -> _appointments.update { activeState }
                is RequestResult.Error -> {
                    // On Error the navigation callback is never invoked, so the caller gets no
                    // answer for that click.
                    Logger.logError("Error while loading appointments")
                    _appointments.update { null }
                }
                is RequestResult.Success -> {
                    // find returns the first block whose subscriptionNumber equals the cached
                    // selection's, and the callback receives true only when such a block exists.
                    val relevant =
                        it.data.find { blocks -> blocks.subscriptionNumber == selectedSubscription.getSelectedCachedSubscription()?.subscriptionNumber }
                    onNavigateToScreen(relevant != null)
                    // Cleared after the callback, so appointments still holds activeState while
                    // onNavigateToScreen runs.
                    _appointments.update { null }
                }
            }
        }
        .launchIn(viewModelScope)

    /**
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves. The null initial value is seen only before the first emission. Reading the
     * repository's result consumes it, so each (re)start of the upstream shows a pending result once.
     */
    val notificationState = flow { emit(notificationRepository.notificationResult) }
        .filterNotNull()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * Computed once at construction and passed to the city query once, so a later change of
     * country code is not picked up, even by retry.
     */
    private val countryCode = getUser.getUserCountryCode().orEmpty()
    val obbeRaState = combine(
        userRepository.getUserWithFlow(),
        obbeRaRepository.getAvailableServiceCities(countryCode)
    ) { userResult, cityResult ->
        val state: ProfileUiState = when {
            // Loading on either side wins over an Error on the other: a Loading user with a failed
            // city request still yields AccountItemState.
            userResult is RequestResult.Loading -> AccountItemState
            cityResult is RequestResult.Loading -> AccountItemState

            // Errors are checked user first, so when both sources fail the user error is reported.
            userResult is RequestResult.Error -> ChangeAddressUiState(error = userResult.throwable)
            cityResult is RequestResult.Error -> ChangeAddressUiState(error = cityResult.throwable)

            userResult is RequestResult.Success && cityResult is RequestResult.Success -> {
                val user = userResult.data
                val selectedUuid = selectedSubscription.getSelectedCachedSubscription()?.uuid
                // Looks up the subscription by uuid in the freshly emitted user and shadows the
                // injected use case inside this branch.
                val selectedSubscription =
                    user.subscriptions.find { it.uuid == selectedUuid }
                val businessUnit = selectedSubscription?.businessUnitName.orEmpty()
                // False when the toggle is off, nothing is selected, or the subscription is a
                // heavy customer; never null here, though the field is nullable.
                val showMovingHousesOption =
                    featureToggles.isObbeRaEnabled()
                            && selectedSubscription != null
                            && !selectedSubscription.isHeavyCustomer()
                // True only if the cities span two or more distinct region codes: regions A, A, B
                // give a set of size 2, so true, while A, A give 1, so false.
                val showGarviNoOption = cityResult.data.cities.map { it.regionCode }.toSet().size > 1

                SuccessState(
                    user,
                    businessUnit,
                    showMovingHousesOption,
                    showGarviNoOption
                )
            }

            else -> ChangeAddressUiState(error = Throwable("Something went wrong"))
        }
        // The explicitly typed val makes the lambda return ProfileUiState, matching the
        // AccountItemState initial value.
        state
    }.shareRestartable(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        AccountItemState
    )

    fun showBanner() {
        _isBannerVisible.value = true
    }

    fun onHidePopup() {
        _isBannerVisible.value = false
    }

    fun retry() {
        // Asks the shared flow to restart its upstream, which re-runs the combine over both
        // sources.
        obbeRaState.restart()
    }
}
