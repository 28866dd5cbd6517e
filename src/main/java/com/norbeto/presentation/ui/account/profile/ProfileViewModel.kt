/*
 * Turns the repository's user flow into profile screen state and emits a navigation event when
 * editing is requested. One popup flag is raised both when loading fails and when the edit screen
 * reports a successful change. Only onHidePopup lowers it. Results from the edit screen come back
 * through onActivityResult.
 */
package com.norbeto.presentation.ui.account.profile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.common.Events
import com.norbeto.data.repositories.UserRepository
import app.config.RequestResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    userRepository: UserRepository
) : ViewModel() {
    private val _navigationEvents: MutableSharedFlow<Events> = MutableSharedFlow()
    val navigationEvents: SharedFlow<Events> = _navigationEvents
    /**
     * Compose state, so a composable reading showPopup recomposes when the flag changes.
     */
    private val _showPopup = mutableStateOf(false)
    val showPopup: Boolean
        get() = _showPopup.value

    fun onHidePopup() {
        _showPopup.value = false
    }

    /**
     * Upstream runs only while collected, survives 5 seconds after the last collector leaves, and
     * starts as Loading.
     */
    val profileUiState: StateFlow<ProfileUiState> =
        userRepository
            .getUserWithFlow()
            .map {
                when (it) {
                    is RequestResult.Loading -> ProfileUiState.Loading
                    is RequestResult.Error -> {
                        // A side effect inside map, so it fires for every Error result that is
                        // mapped.
                        _showPopup.value = true
                        ProfileUiState.Error(it.throwable)
                    }
                    is RequestResult.Success -> ProfileUiState.Success(it.data)
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = ProfileUiState.Loading
            )

    fun onEditClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            // With no replay or buffer, an event emitted while nothing collects is dropped.
            _navigationEvents.emit(Events.ToEditProfileActivity)
        }
    }

    /**
     * Returns true only for RESULT_OK with the extra set to true; a missing intent or extra counts
     * as false.
     */
    fun onActivityResult(result: ActivityResult): Boolean =
        if (result.resultCode == Activity.RESULT_OK) {
            val success =
                result.data?.getBooleanExtra("show_profile_changed_success_popup", false)
            if (success == true) {
                _showPopup.value = true
            }
            success == true
        } else {
            false
        }
}
