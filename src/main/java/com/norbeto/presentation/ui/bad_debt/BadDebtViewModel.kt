/*
 * Logs screen-view and help-desk analytics and, on a help-desk click, collects the user flow from
 * the repository to drive a loading and error state. Loading, error and success results each
 * update the exposed state. Only a success passes the user on as a one-shot navigation event,
 * which is sent on the main dispatcher.
 */
package com.norbeto.presentation.ui.bad_debt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norbeto.analytics.bad_debt.BadDebtAnalyticsDispatcher
import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository
import app.config.RequestResult
import com.norbeto.utils.SingleEventWithContent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BadDebtViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsDispatcher: BadDebtAnalyticsDispatcher
) : ViewModel() {

    /**
     * Carries the fetched user, and is sent only from a successful fetch started by a help-desk
     * click.
     */
    val navigateToNativeCallActivity = SingleEventWithContent<User>()

    private val _state = MutableStateFlow(BadDebtViewModelState())
    val state: StateFlow<BadDebtViewModelState> = _state

    fun onActivityResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onHelpdeskClicked() {
        analyticsDispatcher.logCallHelpDesk()
        // Analytics is logged before the fetch starts, so the click is recorded even if the fetch
        // fails.
        doActionWithUser { navigateToNativeCallActivity(it) }
    }

    private fun navigateToNativeCallActivity(user: User): Job = viewModelScope.launch(Dispatchers.Main) {
        navigateToNativeCallActivity.send(user)
    }

    // Function to get the user information, and handle the states
    @Suppress("SameParameterValue")
    private fun doActionWithUser(action: (User) -> Unit) {
        // Collection lives in viewModelScope, and action runs once for each Success emitted. A
        // Loading then Success sequence sets loading to true, then back to false, then sends one
        // navigation event.
        userRepository.getUserWithFlow()
            .onEach { result ->
                when (result) {
                    is RequestResult.Error -> {
                        // Loading is cleared here too, so a failed fetch never leaves the spinner
                        // showing. A later Success resets showGenericError.
                        _state.update { it.copy(loading = false, showGenericError = true) }
                    }

                    is RequestResult.Loading -> {
                        _state.update { it.copy(loading = true) }
                    }

                    is RequestResult.Success -> {
                        _state.update { it.copy(loading = false, showGenericError = false) }
                        action(result.data)
                    }
                }
            }.launchIn(viewModelScope)
    }
}
