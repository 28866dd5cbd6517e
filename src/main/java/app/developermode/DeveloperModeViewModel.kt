/*
 * Lets a developer edit backend URL settings in memory, then commit them all at once. The init
 * block seeds state from the repository. The switch and text methods replace single fields in the
 * private flow, which the screen observes through the read-only uiState. applyDeveloperSettings
 * writes all four values back, calls setHostBaseUrl and then logs the user out. Edits stay unsaved
 * until that method runs.
 */
package app.developermode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.data.repositories.DeveloperModeRepository
import com.norbeto.data.usecases.user.LogoutUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeveloperModeViewModel(
    private val developerModeRepository: DeveloperModeRepository,
    private val logoutUserUseCase: LogoutUserUseCase
) : ViewModel() {

    /**
     * This is written only inside this class, and always through update with copy. The update
     * lambda may be retried if another write lands first, so a switch change and a text change
     * made together are not lost.
     */
    private val uiStateFlow: MutableStateFlow<DeveloperModeUiState> = MutableStateFlow(DeveloperModeUiState())

    val uiState: StateFlow<DeveloperModeUiState> = uiStateFlow.asStateFlow()

    init {
        // Load the persisted developer settings into the initial state
        uiStateFlow.update { currentState ->
            currentState.copy(
                stagingBaseUrlSwitchState = developerModeRepository.getStagingBaseUrlSelected(),
                stagingBaseUrlText = developerModeRepository.getStagingBaseUrl(),
                deploymentSlotSwitchState = developerModeRepository.getDeploymentSlotBaseUrlSelected(),
                deploymentSlotText = developerModeRepository.deploymentSlotBaseUrl,
            )
        }
    }

    /**
     * Each field is read from the current snapshot at the moment its write is made.
     */
    fun applyDeveloperSettings() {
        developerModeRepository.updateStagingBaseUrlSelected(uiState.value.stagingBaseUrlSwitchState)
        developerModeRepository.updateStagingBaseUrl(uiState.value.stagingBaseUrlText)
        developerModeRepository.updateDeploymentSlotStagingBaseUrlSelected(uiState.value.deploymentSlotSwitchState)
        developerModeRepository.updateDeploymentSlotStagingBaseUrl(uiState.value.deploymentSlotText)

        // This is called only after all four stored values have been written.
        developerModeRepository.setHostBaseUrl()

        // Logging out comes last, after the host change.
        logoutUserUseCase.invoke()
    }

    fun setDeploymentSlotSwitchState(applyDeploymentSlot: Boolean) {
        uiStateFlow.update { currentState ->
            currentState.copy(deploymentSlotSwitchState = applyDeploymentSlot)
        }
    }

    fun setStagingBaseUrlSwitchState(applyStagingUrl: Boolean) {
        uiStateFlow.update { currentState ->
            currentState.copy(stagingBaseUrlSwitchState = applyStagingUrl)
        }
    }

    /**
     * The launch returns a Job tied to viewModelScope, so the edit is dropped if the view model is
     * cleared before the coroutine runs.
     */
    fun updateStagingBaseUrlText(value: String) = viewModelScope.launch {
        uiStateFlow.update { currentState ->
            currentState.copy(stagingBaseUrlText = value)
        }
    }

    fun updateDeploymentSlotText(value: String) = viewModelScope.launch {
        uiStateFlow.update { currentState ->
            currentState.copy(deploymentSlotText = value)
        }
    }
}
