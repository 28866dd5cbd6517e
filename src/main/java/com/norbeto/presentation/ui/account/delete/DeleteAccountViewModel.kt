/*
 * Drives the delete-account screen: it exposes a StateFlow with a loading flag and the current
 * dialog, plus a SharedFlow of one-shot navigation events. UI callbacks log an analytics event and
 * then either change the dialog or start work. Deletion runs through deleteAccount, which collects
 * the repository flow in viewModelScope. A failure is mapped to a specific error dialog, and
 * success logs the user out and emits a start-screen event. The help-desk actions first load the
 * user through doActionWithUser, then emit a call event carrying that user.
 */
package com.norbeto.presentation.ui.account.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.account.delete.DeleteAccountAnalyticsDispatcher
import com.norbeto.common.Events
import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.user.LogoutUserUseCase
import com.norbeto.presentation.navigation.CancelSubscriptionNavigation
import app.config.RequestResult
import com.norbeto.utils.errorBody
import com.norbeto.utils.responseCodeMatchesResponse
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteAccountViewModel @Inject constructor(
  private val userRepository: UserRepository,
  private val logoutUserUseCase: LogoutUserUseCase,
  private val analyticsDispatcher: DeleteAccountAnalyticsDispatcher,
  private val navigatorRepository: NavigatorRepository
) : ViewModel() {

  /**
   * Every dismiss, confirm and retry handler resets dialog to NONE here, so at most one dialog is
   * shown at a time.
   */
  private val _state = MutableStateFlow(DeleteAccountViewModelState())
  val state: StateFlow<DeleteAccountViewModelState> = _state

  /**
   * Created with no replay or buffer, so an event emitted while no collector is subscribed is
   * dropped and not shown later.
   */
  private val _events = MutableSharedFlow<Events>()
  val events: SharedFlow<Events> = _events

  fun logScreenView() {
    analyticsDispatcher.logDeleteAccountScreenView()
  }

  fun logBackEvent() {
    analyticsDispatcher.logDeleteAccountBack()
  }

  fun onGenericErrorDismissRequest() {
    analyticsDispatcher.logDeleteAccountGenericErrorClose()
    _state.update { it.copy(dialog = DeleteAccountDialogType.NONE) }
  }

  fun onGenericErrorRetryClicked() {
    analyticsDispatcher.logDeleteAccountGenericErrorRetry()
    _state.update { it.copy(dialog = DeleteAccountDialogType.NONE) }
    // The dialog is cleared before the retry, so a second failure can set a fresh error dialog.
    deleteAccount()
  }

  fun onGenericErrorHelpdeskClicked() {
    analyticsDispatcher.logDeleteAccountGenericErrorCallHelpDesk()

    doActionWithUser {
      navigateToNativeCallActivity(it)
    }
  }

  fun onBikeNotReturnedErrorHelpdeskClicked() {
    analyticsDispatcher.logDeleteAccountBikeNotReturnedCallHelpDesk()
    doActionWithUser { navigateToNativeCallActivity(it) }
  }

  fun onBikeNotReturnedErrorDismissRequest() {
    analyticsDispatcher.logDeleteAccountBikeNotReturnedClose()
    _state.update { it.copy(dialog = DeleteAccountDialogType.NONE) }
  }

  fun onActiveSubscriptionErrorCancelSubscriptionClicked() {
    analyticsDispatcher.logDeleteAccountActiveSubscriptionCancelSubscription()
    _state.update { it.copy(dialog = DeleteAccountDialogType.NONE) }
    navigateToCancelSubscriptionActivity()
  }

  fun onActiveSubscriptionErrorDismissRequest() {
    analyticsDispatcher.logDeleteAccountActiveSubscriptionClose()
    _state.update { it.copy(dialog = DeleteAccountDialogType.NONE) }
  }

  fun onDeleteButtonClicked() {
    analyticsDispatcher.logDeleteAccountPopUpConfirmation()
    analyticsDispatcher.logDeleteAccountPopUpConfirmationShow()
    // Only opens the confirmation dialog; no request is made until onActionDialogConfirmClicked.
    _state.update { it.copy(dialog = DeleteAccountDialogType.ACTION) }
  }

  fun onActionDialogConfirmClicked() {
    analyticsDispatcher.logDeleteAccountPopUpConfirm()
    _state.update { it.copy(dialog = DeleteAccountDialogType.NONE) }
    deleteAccount()
  }

  fun onActionDialogDismissClicked() {
    analyticsDispatcher.logDeleteAccountPopUpConfirmationCancel()
    _state.update { it.copy(dialog = DeleteAccountDialogType.NONE) }
  }

  fun onActionDialogDismissRequest() {
    analyticsDispatcher.logDeleteAccountPopUpConfirmationCancel()
    _state.update { it.copy(dialog = DeleteAccountDialogType.NONE) }
  }

  /**
   * Each call starts a separate collection in viewModelScope, and the returned Job is not kept by
   * any caller.
   */
  private fun deleteAccount() = userRepository.deleteAccount().onEach { executor ->
    when (executor) {
      is RequestResult.Error -> handleDeleteAccountError(executor.throwable)
      is RequestResult.Loading -> _state.update { it.copy(loading = true) }
      is RequestResult.Success -> {
        // Loading is cleared before logout so the spinner is gone when the start-screen event is
        // emitted.
        _state.update { it.copy(loading = false) }
        logoutUserUseCase()
        navigateToLoginScreen()
      }
    }
  }.launchIn(viewModelScope)

  private fun handleDeleteAccountError(throwable: Throwable) {
    // Without a body the code cannot be matched, so a null body goes straight to the generic
    // dialog.
    val errorBody: String? = throwable.errorBody

    // Map known 400 response codes to their dedicated dialogs
    val errorType = when {
      errorBody == null -> DeleteAccountDialogType.GENERIC
      // Branches are tried in order, so a 400 body that matches "BikeNotReturned" shows the bike
      // dialog even if it would also match the subscription code.
      throwable.responseCodeMatchesResponse(
        errorBody = errorBody,
        errorCode = HttpURLConnection.HTTP_BAD_REQUEST,
        errorMessage = BIKE_NOT_RETURNED_RESPONSE_CODE
      ) -> DeleteAccountDialogType.BIKE_NOT_RETURNED_ERROR
      throwable.responseCodeMatchesResponse(
        errorBody = errorBody,
        errorCode = HttpURLConnection.HTTP_BAD_REQUEST,
        errorMessage = SUBSCRIPTION_NOT_ENDED_RESPONSE_CODE
      ) -> DeleteAccountDialogType.ACTIVE_SUBSCRIPTION_ERROR
      else -> DeleteAccountDialogType.GENERIC
    }

    // Loading and dialog change in one update, so collectors never see the error dialog while
    // loading is still true.
    _state.update { it.copy(loading = false, dialog = errorType) }

    // This must run after the update above, because it reads the dialog back from state.value to
    // choose the analytics event.
    decideLogErrorType()
  }

  private fun decideLogErrorType() {
    // The else branch covers NONE and ACTION. handleDeleteAccountError never sets either of those,
    // so in practice it only backs up the generic log.
    when (state.value.dialog) {
      DeleteAccountDialogType.GENERIC -> {
        analyticsDispatcher.logDeleteAccountGenericError()
      }
      DeleteAccountDialogType.BIKE_NOT_RETURNED_ERROR -> {
        analyticsDispatcher.logDeleteAccountBikeNotReturnedError()
      }
      DeleteAccountDialogType.ACTIVE_SUBSCRIPTION_ERROR -> {
        analyticsDispatcher.logDeleteAccountActiveSubscriptionError()
      }
      else -> {
        analyticsDispatcher.logDeleteAccountGenericError()
      }
    }
  }

  /**
   * The event is emitted on the main dispatcher, and emit suspends until current subscribers have
   * received it.
   */
  private fun navigateToLoginScreen() = viewModelScope.launch(Dispatchers.Main) {
    _events.emit(Events.ToStartActivity)
  }

  private fun navigateToNativeCallActivity(user: User) =
    viewModelScope.launch(Dispatchers.Main) {
      _events.emit(Events.ToOpenCallActivityWithPhoneNumber(user))
  }

  private fun navigateToCancelSubscriptionActivity() = viewModelScope.launch(Dispatchers.Main) {
    navigatorRepository.navigateTo(CancelSubscriptionNavigation.CancelSubscriptionStartNavRoute)
  }

  /**
   * The action runs on every Success the user flow emits. If the flow emits twice, the call event
   * is sent twice.
   */
  private fun doActionWithUser(action: suspend (User) -> Unit) =
    userRepository.getUserWithFlow().onEach { executor ->
      when (executor) {
        is RequestResult.Error -> {
          // Any failure to load the user shows the generic error dialog. A help-desk tap that
          // fails can therefore reopen the generic dialog.
          _state.update { it.copy(loading = false, dialog = DeleteAccountDialogType.GENERIC) }
        }
        is RequestResult.Loading -> {
          _state.update { it.copy(loading = true) }
        }
        is RequestResult.Success -> {
          _state.update { it.copy(loading = false) }
          action.invoke(executor.data)
        }
      }
    }.launchIn(viewModelScope)

  /**
   * These codes are compared against the server's error body together with HTTP 400 in
   * handleDeleteAccountError.
   */
  companion object {
    private const val BIKE_NOT_RETURNED_RESPONSE_CODE = "BikeNotReturned"
    private const val SUBSCRIPTION_NOT_ENDED_RESPONSE_CODE = "SubscriptionIsNotEnded"
  }
}
