/*
 * Handles the helpdesk action on the bad-debt screen. It logs an analytics event, then collects
 * the user from the repository and, on success, sends that user's country through events for the
 * screen to act on. Loading and error results are mirrored into state, which the screen reads as
 * uiState.
 */
package app.baddebt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.BadDebtTracker
import app.config.BlockFlow
import app.config.RequestResult
import com.norbeto.data.repositories.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BadDebtViewModel(private val userRepository: UserRepository, private val analyticsDispatcher: BadDebtTracker) :
    ViewModel() {

    val events = BlockFlow()
    private val state: MutableStateFlow<BadDebtViewModelState> = MutableStateFlow(BadDebtViewModelState())
    /**
     * Exposed read-only, so only this class changes the state.
     */
    val uiState: StateFlow<BadDebtViewModelState> = state

    private fun collectUserCountry(onCountry: (String) -> Unit) {
        // The collection runs in viewModelScope and ends when the view model is cleared; each
        // Success emission calls onCountry again.
        userRepository.getUserWithFlow().onEach {
            when (it) {
                is RequestResult.Error -> state.update { state -> state.copy(loading = false, showGenericError = true) }
                is RequestResult.Loading -> state.update { state -> state.copy(loading = true) }
                is RequestResult.Success -> {
                    // The error flag is cleared before the country is sent, so a later successful
                    // result also removes the popup.
                    state.update { state -> state.copy(loading = false, showGenericError = false) }
                    onCountry(it.data.country)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The value sent here is the user's country from collectUserCountry, not a phone number, and
     * it is sent on the main dispatcher.
     */
    private fun navigateToNativeCallActivity(number: String) = viewModelScope.launch(Dispatchers.Main) {
        events.send(number)
    }

    fun onErrorDismissed() {
        state.update { state -> state.copy(showGenericError = false) }
    }

    fun trackDismiss() {
        analyticsDispatcher.sendBadDebtEvent()
    }

    fun onCallSupport() {
        analyticsDispatcher.sendBadDebtCallHelpDeskEvent()
        collectUserCountry { country -> navigateToNativeCallActivity(country) }
    }
}
