/*
 * The three states the notification settings screen can show; only Success carries the language
 * list and the user being edited.
 */
package com.norbeto.presentation.ui.account.notification_settings

import com.norbeto.data.models.User

sealed interface NotificationUiState {
  object Loading : NotificationUiState

  object Error : NotificationUiState

  data class Success(
    val supportedLanguage: List<SupportedLanguage>,
    val user: User
  ) : NotificationUiState
}
