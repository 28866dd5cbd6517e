/*
 * Drives a store selection step. At construction it reads the cached subscription, puts its
 * business unit name into the view state and starts loading that unit's stores. All screen state
 * lives in one MutableStateFlow of MiveNiaViewState, changed only by copy, while one-off effects
 * go through a shared flow. The screen records either a selected store or a field location choice.
 * onContinue then either caches the store and requests an appointment, navigating on success, or
 * goes straight to choosing an address.
 */
package mivenia

import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.navigation2.ScreenEffect
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.Step
import com.norbeto.data.repositories.StepHandler
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class MiveNiaViewModel(
    getSelectedSubscription: GetSelectedSubscription,
    getUser: GetUser,
    private val storeRepository: StoreRepository,
    private val createPlanningEngineAppointmentUseCase: CreatePlanningEngineAppointmentUseCase,
    private val planningEngineRepository: PlanningEngineRepository,
    private val featureToggle: FeatureToggleRepository,
    private val stepHandler: StepHandler
) : BaseViewModel(getUser) {
    /**
     * Every change goes through update with copy, so the store and appointment flows below can
     * each write their own fields without overwriting the other's.
     */
    private val mutableViewState = MutableStateFlow(MiveNiaViewState())
    val viewState = mutableViewState.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing is collecting is dropped.
     */
    private val mutableEventFlow = MutableSharedFlow<ScreenEffect>()
    val eventFlow: SharedFlow<ScreenEffect> = mutableEventFlow

    init {
        val cachedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
        mutableViewState.update { state ->
            state.copy(
                businessUnitName = cachedSubscription?.businessUnitName
            )
        }

        // Without a cached subscription the store lookup still runs, with an empty id.
        loadStores(cachedSubscription?.businessUnitId ?: "")
    }

    /**
     * Each call starts a new collection in viewModelScope. Loading shows the continue spinner
     * through chooseAddressLoading. Success stores the result as a temporary appointment before
     * onSuccess runs.
     */
    private fun createAppointment(onSuccess: () -> Unit) =
        createPlanningEngineAppointmentUseCase()
            .onEach { appointmentResult ->
                when (appointmentResult) {
                    is RequestResult.Loading -> setLoading(true)
                    is RequestResult.Success -> {
                        setLoading(false)
                        planningEngineRepository.createTemporaryAppointment(appointmentResult.data)

                        onSuccess.invoke()
                    }

                    is RequestResult.Error -> {
                        setLoading(false)

                        // chooseAddressLoading is already cleared before handleError runs, and
                        // resetState is passed as its callback.
                        handleError(appointmentResult.throwable) {
                            resetState()
                        }
                    }
                }
            }.launchIn(viewModelScope)

    private fun setLoading(loading: Boolean) {
        mutableViewState.update { it.copy(chooseAddressLoading = loading) }
    }

    /**
     * loading starts true from the state default and is cleared by the first Error or Success.
     * Each call starts another collection.
     */
    fun loadStores(businessUnitId: String) =
        storeRepository.getStoresByBusinessIdWithFlow(businessUnitId)
            .onEach {
                when (it) {
                    is RequestResult.Error -> {
                        // On failure the field appointment option is hidden, whatever the toggle
                        // says.
                        mutableViewState.update { viewState ->
                            viewState.copy(loading = false, showFieldAppointment = false)
                        }
                    }

                    is RequestResult.Loading -> {
                        mutableViewState.update { viewState -> viewState.copy(loading = true) }
                    }

                    is RequestResult.Success -> {
                        // Success with null data leaves storeList null. The field option shows
                        // only when the toggle does not disable it.
                        mutableViewState.update { viewState ->
                            viewState.copy(
                                loading = false,
                                storeList = it.data?.result,
                                showFieldAppointment = !featureToggle.isFieldAppointmentDisabled()
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)

    fun getCurrentStep() = stepHandler.getCurrentStep(Step.SWAP_STORE)
    /**
     * This sets selectedFieldLocation, not showFieldAppointment.
     */
    fun setShowFieldAppointment(value: Boolean) {
        mutableViewState.update { it.copy(selectedFieldLocation = value) }
    }

    fun updateLocation(displayLocationLat: Double?, displayLocationLon: Double?) {
        viewModelScope.launch {
            // Passes the given coordinates, nulls included, as a one-off screen effect.
            mutableEventFlow.emit(ScreenEffect.ToOpenGoogleMapsApp(displayLocationLat, displayLocationLon))
        }
    }

    /**
     * A selected store takes priority over the field location choice. With neither set, nothing
     * happens.
     */
    fun onContinue(navigateToPickTimeOnStore: () -> Unit, navigateToChooseAddress: () -> Unit) {
        when {
            viewState.value.selectedStore != null -> {
                // The cache write runs in its own coroutine and is not awaited before the
                // appointment request starts.
                viewModelScope.launch {
                    storeRepository.addTemporarySelectedStoreToCache(viewState.value.selectedStore)
                }
                // Navigation to the time picker happens only once the appointment result is
                // Success.
                createAppointment(
                    onSuccess = navigateToPickTimeOnStore
                )
            }

            viewState.value.selectedFieldLocation -> {
                navigateToChooseAddress.invoke()
            }
        }
    }

    fun setSelectedStore(store: Store?) {
        mutableViewState.update { it.copy(selectedStore = store) }
    }

    fun getTotalSteps() = stepHandler.getTotalSteps(Step.SWAP_STORE)
}
