/*
 * Runs the address confirmation screen by funnelling everything into one state flow. On creation
 * it reads the selected key count, then follows the user flow. Each successful user result starts
 * a home location lookup, and each successful lookup starts a service area check for the cached
 * subscription's business unit, so data moves from user to location to service area in that order.
 * An error at any stage sets showGenericError. Confirming stores the location, named after the
 * user, on the temporary appointment and raises startOrderSummary.
 */
package norsalia.addressconfirmation

import analytics.tracking.AddressConfirmationAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NorsaLiaAddressConfirmationViewModel(
    private val getUserUseCase: GetUser,
    private val getUserHomeLocationUseCase: GetUserHomeLocationUseCase,
    private val planningEngineRepository: PlanningEngineRepository,
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: AddressConfirmationAnalytics,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Every stage changes state through update, which applies atomically, so collectors running at
     * the same time do not overwrite each other's fields.
     */
    private val mutableState = MutableStateFlow(NorsaLiaAddressConfirmationViewModelState())
    val state = mutableState.asStateFlow()

    init {
        // The key count is read synchronously before the user flow is launched, so it is already
        // in state before any user result arrives.
        loadSelectedKeyCount()
        observeUser()
    }

    fun trackBack() {
        analyticsDispatcher.trackBack()
    }

    fun trackChange() {
        analyticsDispatcher.trackChange()
    }

    fun onConfirmDeliveryAddressClicked() {
        // One snapshot serves all four checks and the write below, and it lets user and location
        // smart-cast to non-null.
        val currentState = state.value
        if (!currentState.isHomeOutsideServiceArea && currentState.user != null && !currentState.loading && currentState.location != null) {
            // The write is not awaited, so startOrderSummary is raised before the location has
            // actually been stored.
            viewModelScope.launch(ioDispatcher) {
                norsaLiaRepository.addLocationToTemporaryNorsaLiaAppointment(
                    currentState.location.copy(
                        name = currentState.user.fullName
                    )
                )
            }
            mutableState.update { it.copy(startOrderSummary = true) }

            analyticsDispatcher.trackConfirm()
        } else {
            // Any failed check, such as loading still being true or the home lying outside the
            // service area, leaves startOrderSummary false.
            clearLoading()
        }
    }

    fun onLifecycleResume() {
        analyticsDispatcher.trackScreenView()
    }

    /**
     * Only startOrderSummary is reset here; the loading flag is left as it is.
     */
    fun clearLoading() {
        mutableState.update { it.copy(startOrderSummary = false) }
    }

    private fun observeUser() = getUserUseCase.getUserWithFlow()
        .onEach { result ->
            when (result) {
                is RequestResult.Error -> mutableState.update {
                    it.copy(
                        loading = false,
                        showGenericError = true
                    )
                }
                // While loading is true, onConfirmDeliveryAddressClicked does nothing but reset the flag.
                RequestResult.Loading -> mutableState.update { it.copy(loading = true) }
                is RequestResult.Success -> {
                    mutableState.update {
                        it.copy(user = result.data, loading = false)
                    }
                    // Each Success emission starts a new lookup collected in viewModelScope,
                    // alongside any lookups started before it.
                    loadHomeLocation(result.data)
                }
            }
        }
        .launchIn(viewModelScope)

    private fun loadHomeLocation(user: User) {
        getUserHomeLocationUseCase(
            street = user.street,
            houseNumber = user.houseNumber,
            zipCode = user.zipCode,
            city = user.city,
            country = user.country
        ).onEach { result: RequestResult<Location> ->
            if (result is RequestResult.Error) {
                mutableState.update { it.copy(showGenericError = true) }
            } else if (result is RequestResult.Success) {
                // Empty fields from the lookup fall back to the user's own, so an empty
                // houseNumber with the user's "12" becomes "12". The suffix is replaced only when
                // the lookup returns an empty value, not null, and zipCode always comes from the
                // user.
                mutableState.update {
                    it.copy(
                        location = result.data.copy(
                            houseNumber = result.data.houseNumber.ifEmpty { user.houseNumber },
                            city = result.data.city.ifEmpty { user.city },
                            houseNumberSuffix = result.data.houseNumberSuffix?.ifEmpty { user.houseNumberSuffix },
                            zipCode = user.zipCode
                        )
                    )
                }
                // With no cached subscription, the service area check is skipped and a generic
                // error is shown, but the merged location stays in state.
                val businessUnitId = (getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId)
                if (businessUnitId == null) mutableState.update { it.copy(showGenericError = true) }
                else {
                    //check service area
                    checkServiceArea(businessUnitId, result.data)
                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Loading sets loading true, which blocks confirmation until a Success or Error clears it.
     * Success marks the home as outside when the result is not valid.
     */
    private fun checkServiceArea(businessUnitId: String, location: Location) =
        planningEngineRepository.getLocationInsideServiceArea(
            businessUnitId = businessUnitId,
            latitude = location.latLng.latitude,
            longitude = location.latLng.longitude
        ).onEach { serviceAreaResult ->
            if (serviceAreaResult is RequestResult.Loading) {
                mutableState.update { it.copy(loading = true) }
            } else if (serviceAreaResult is RequestResult.Error) {
                mutableState.update { it.copy(showGenericError = true, loading = false) }
            } else if (serviceAreaResult is RequestResult.Success) {
                mutableState.update {
                    it.copy(
                        loading = false,
                        isHomeOutsideServiceArea = !serviceAreaResult.data.isValid
                    )
                }
            }
        }.launchIn(viewModelScope)

    private fun loadSelectedKeyCount() {
        // This is null when no temporary appointment exists, which replaces the state's default of
        // 0 with null.
        val norsaLiaAppointment = norsaLiaRepository.getTemporaryNorsaLiaAppointment()
        mutableState.update {
            it.copy(
                numberOfKeysSelected = norsaLiaAppointment?.selectedKeyCount,
            )
        }
    }
}
