/*
 * Lets a developer edit two base URL texts and two switch flags, keeping the edits only in an
 * in-memory UI state until they confirm. The state is filled once from the repository when the
 * view model is built. The four setters then change it by copying and replacing the value held in
 * a single StateFlow. onConfirmClick writes all four values back to the repository, calls
 * setHostBaseUrl, and then logs the user out.
 */
package com.norbeto.presentation.ui.developer_mode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.data.repositories.DeveloperModeRepository
import com.norbeto.data.usecases.user.LogoutUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DeveloperModeViewModel @Inject constructor(
    private val developerModeRepository: DeveloperModeRepository,
    private val logoutUserUseCase: LogoutUserUseCase,
) : ViewModel() {
    /**
     * Only this class writes to the flow, and the screen reads the read-only state view.
     */
    private val _state = MutableStateFlow(DeveloperModeUiState())
    val state: StateFlow<DeveloperModeUiState> = _state.asStateFlow()

    /**
     * Runs inside the constructor, so collectors never see the hard-coded defaults of
     * DeveloperModeUiState.
     */
    init {
        _state.update {
            it.copy(
                stagingBaseUrlSwitchState = developerModeRepository.stagingBaseUrlSelected,
                deploymentSlotSwitchState = developerModeRepository.deploymentSlotBaseUrlSelected,
                stagingBaseUrlText = developerModeRepository.stagingBaseUrl,
                deploymentSlotText = developerModeRepository.deploymentSlotBaseUrl
            )
        }
    }

    /**
     * The copy happens inside a launched coroutine, so it may land after this call returns, and
     * callers can join the returned Job.
     */
    fun updateStagingBaseUrl(value: String): Job = viewModelScope.launch {
        _state.update {
            it.copy(stagingBaseUrlText = value)
        }
    }

    fun updateStagingDeploymentSlotBaseUrl(value: String): Job = viewModelScope.launch {
        _state.update {
            it.copy(deploymentSlotText = value)
        }
    }

    /**
     * Unlike the text setters, this one updates the state at once, on the calling thread.
     */
    fun setStagingBaseUrlChecked(value: Boolean) {
        _state.update {
            it.copy(stagingBaseUrlSwitchState = value)
        }
    }

    fun setDeploymentSlotStagingBaseUrlChecked(value: Boolean) {
        _state.update {
            it.copy(deploymentSlotSwitchState = value)
        }
    }

    fun onConfirmClick() {
        developerModeRepository.updateStagingBaseUrlSelected(isSelected = state.value.stagingBaseUrlSwitchState)
        developerModeRepository.updateStagingBaseUrl(state.value.stagingBaseUrlText)
        developerModeRepository.updateDeploymentSlotStagingBaseUrlSelected(isSelected = state.value.deploymentSlotSwitchState)
        developerModeRepository.updateDeploymentSlotStagingBaseUrl(state.value.deploymentSlotText)
        // Called only after all four values above have been written.
        developerModeRepository.setHostBaseUrl()
        // Logout comes last, once the repository already holds the confirmed values.
        logoutUserUseCase()
    }
}
