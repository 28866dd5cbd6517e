/*
 * Drives the lost-item screen. onViewReady reads the UI flow state and publishes a LostUiState,
 * based on missingItem and, for a key in the default flow, the user's country. The submit actions
 * either ask the planner engine about a lost key, whose boolean result picks one of two navigation
 * events, or send the lost-bike navigation event directly. The user lookup and the planner request
 * share the loading and error flows. missingItem must be assigned before onViewReady is called.
 */
package com.norbeto.presentation.ui.lost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.data.Issue
import com.norbeto.data.models.UiFlowState
import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.GetSupportItemStringKey
import com.norbeto.data.usecases.GetUiFlowState
import com.norbeto.data.usecases.SupportType
import com.norbeto.data.usecases.planning_engine.UsePlannerEngineForAppointmentFlowUseCase
import app.config.Country
import com.norbeto.utils.NetworkCallExecutor
import app.config.RequestResult
import com.norbeto.utils.SingleEventWithContent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class LostViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val usePlannerEngineForAppointmentFlowUseCase: UsePlannerEngineForAppointmentFlowUseCase,
    private val getSupportItemStringKey: GetSupportItemStringKey,
    private val getUiFlowState: GetUiFlowState,
) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * screen must set it before onViewReady.
     */
    lateinit var missingItem: MissingItem

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    private val _lostUiState: MutableStateFlow<LostUiState?> = MutableStateFlow(null)
    val lostUiState: StateFlow<LostUiState?> = _lostUiState.asStateFlow()

    /**
     * Each navigation event carries the issues that the next screen receives.
     */
    val navigateToSearchSwapLocation = SingleEventWithContent<List<Issue>>()
    val navigateToAppointmentChooseAddressActivity = SingleEventWithContent<List<Issue>>()
    val navigateToMiveNiaActivity = SingleEventWithContent<List<Issue>>()

    /**
     * The planner engine's boolean decides the target: true sends the address-chooser event and
     * false sends the swap-location event. Both are sent on Main, even when called from the IO
     * collector.
     */
    private fun navigateToSearchSwapLocation(issues: List<Issue>, brisaRexEngine: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        if (brisaRexEngine) {
            navigateToAppointmentChooseAddressActivity.send(issues)
        } else {
            navigateToSearchSwapLocation.send(issues)
        }
    }

    private fun navigateToMiveNiaActivity(issues: List<Issue>): Job = viewModelScope.launch(Dispatchers.Main) {
        navigateToMiveNiaActivity.send(issues)
    }

    fun onViewReady() {
        checkUiFlowState()
    }

    private fun checkUiFlowState() {
        val state = getUiFlowState.invoke()

        // Any other flow state publishes nothing, so lostUiState stays at its last value, which is
        // null at first.
        when(state) {
            UiFlowState.DEFAULT_FLOW -> onDefaultFlow()
            UiFlowState.SCAN_FLOW -> onScanFlow()
            else -> {

            }
        }
    }

    private fun onDefaultFlow() {
        if (missingItem == MissingItem.BIKE) {
            _lostUiState.value = LostUiState.DorleNo
        } else {
            // The block runs once for each Success the user flow emits, so a later emission
            // overwrites the state.
            doActionWithUser { user ->
                val countryCode = user.country.lowercase()
                if (countryCode != Country.GERMANY.code) {
                    _lostUiState.value = LostUiState.MissingKey
                } else {
                    // Germany shows dedicated support contact details
                    val phoneNumber = getSupportItemStringKey.invoke(SupportType.PHONE_NUMBER, user.country)
                    val email = getSupportItemStringKey.invoke(SupportType.EMAIL, user.country)

                    _lostUiState.value = LostUiState.MissingKeyGermany(phoneNumber, email)
                }
            }
        }
    }

    private fun onScanFlow() {
        // This when is exhaustive over MissingItem without an else branch, so a new enum value
        // will not compile until it gets a branch here. The scan flow skips the user lookup.
        _lostUiState.value = when (missingItem) {
            MissingItem.KEY -> LostUiState.MissingKeyScanFlow
            MissingItem.BIKE -> LostUiState.DorleNo
        }
    }

    fun onSubmitNorsaLiaButtonClicked() {
        onSubmitKeyClicked()
    }

    fun onSubmitLostBikeButtonClicked() {
        navigateToMiveNiaActivity(listOf(Issue.LOST_BIKE))
    }

    /**
     * Each click starts a new collection on IO. Loading sets the spinner, Error stores the
     * throwable and clears it, and Success clears it and forwards the engine flag.
     */
    private fun onSubmitKeyClicked(): Job = usePlannerEngineForAppointmentFlowUseCase.invoke(listOf(Issue.LOST_KEY))
        .onEach { executor ->
            when (executor) {
                is NetworkCallExecutor.Error -> {
                    _error.value = executor.throwable
                    _isLoading.value = false
                }
                is NetworkCallExecutor.Loading -> {
                    _isLoading.value = true
                }
                is NetworkCallExecutor.Success -> {
                    _isLoading.value = false
                    navigateToSearchSwapLocation(listOf(Issue.LOST_KEY), executor.data)
                }
            }
        }.launchIn(viewModelScope + Dispatchers.IO)

    /**
     * This handles loading and errors the same way as the planner request, but it collects on
     * viewModelScope's own dispatcher.
     */
    private fun doActionWithUser(action: suspend (User) -> Unit): Job = userRepository.getUserWithFlow()
        .onEach { executor ->
            when (executor) {
                is RequestResult.Error -> {
                    _error.value = executor.throwable
                    _isLoading.value = false
                }
                is RequestResult.Loading -> {
                    _isLoading.value = true
                }
                is RequestResult.Success -> {
                    _isLoading.value = false
                    action.invoke(executor.data)
                }
            }
        }.launchIn(viewModelScope)

}
