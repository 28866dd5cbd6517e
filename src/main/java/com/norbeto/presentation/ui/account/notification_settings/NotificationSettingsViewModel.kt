/*
 * Turns the user stream into screen state and lets the screen pick a language and save it as the
 * user's ICU. notificationUiState maps each RequestResult to a NotificationUiState and preselects
 * the stored language once. updateIndex records the picker choice in Compose state.
 * onSaveNotificationSettings reads both values, copies the user with the chosen ICU and launches
 * the edit flow, whose results drive the loading flag and the back-navigation callback.
 */
package com.norbeto.presentation.ui.account.notification_settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.data.models.User
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import app.config.RequestResult
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class NotificationSettingsViewModel @Inject constructor(
  getUser: GetUser,
  private val editUser: EditUser,
) : ViewModel() {

  /**
   * True from the edit flow's Loading emission until its Success or Error.
   */
  private val _loading: MutableState<Boolean> = mutableStateOf(false)
  val loading get() = _loading.value

  /**
   * Null means no preselection has happened yet; -1 means the stored ICU matched no supported
   * language.
   */
  private val _selectedIndex: MutableState<Int?> = mutableStateOf(null)
  val selectedIndex get() = _selectedIndex.value

  /**
   * The upstream is collected only while observed, and stays alive for 5 seconds after the last
   * observer leaves; until the first mapping, value is Loading.
   */
  val notificationUiState: StateFlow<NotificationUiState> = getUser.getUserWithFlow().map {
    when (it) {
      is RequestResult.Loading -> {
        NotificationUiState.Loading
      }

      is RequestResult.Error -> {
        NotificationUiState.Error
      }

      is RequestResult.Success -> {
        // Preselect the user's current language
        val userSupportedLanguage = SupportedLanguage.fromICU(it.data.ICU)
        val supportedLanguages = SupportedLanguage.supportedLanguages
        // Only the first Success emission preselects, so a re-emission keeps the user's pending
        // choice. An unsupported ICU gives index -1.
        if (_selectedIndex.value == null) {
          updateIndex(supportedLanguages.indexOf(userSupportedLanguage))
        }
        NotificationUiState.Success(
          supportedLanguage = supportedLanguages,
          user = it.data
        )
      }
    }
  }
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(5_000L),
      initialValue = NotificationUiState.Loading
    )

  /**
   * There is no range check here; the save step ignores negative indices.
   */
  fun updateIndex(value: Int) {
    _selectedIndex.value = value
  }

  fun onSaveNotificationSettings(
    onNavigateBackToAccount: () -> Unit
  ) {
    val uiState = notificationUiState.value
    // A null or negative index, such as -1 for an unsupported ICU, blocks the save, so there is no
    // edit and no navigation.
    val index = this.selectedIndex?.takeIf { it >= 0 }
    // Outside Success, such as during Loading or after Error, the call does nothing.
    if (uiState is NotificationUiState.Success && index != null) {
      val selectedLanguage = uiState.supportedLanguage[index]
      editUser(
        user = uiState.user.copy(ICU = selectedLanguage.ICU),
        onNavigateBackToAccount = onNavigateBackToAccount
      )
    }
  }

  /**
   * Saves the edited user, tracking the loading state and navigating back on success.
   */
  private fun editUser(
    user: User,
    onNavigateBackToAccount: () -> Unit
  ): Job {
    // Each call starts a new collection in viewModelScope, cancelled with the ViewModel; Error
    // only clears loading, so the screen stays open.
    return editUser.invokeWithFlow(user)
      .onEach {
        when (it) {
          is RequestResult.Loading -> {
            _loading.value = true
          }

          is RequestResult.Success -> {
            _loading.value = false
            onNavigateBackToAccount()
          }

          is RequestResult.Error -> {
            _loading.value = false
          }
        }
      }
      .launchIn(viewModelScope)
  }
}
