package app.account.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDispatcher
import app.config.ErrorUtils
import app.config.RequestResult
import app.navigation.CancelSubscriptionRoute
import app.navigation2.ScreenEffect
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.user.LogoutUserUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the delete-account screen. Dialogs and loading go through state, and one-shot screen
 * effects go through events.
 */
class DeleteAccountViewModel(
    private val userRepository: UserRepository,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val navigatorRepository: NavigatorRepository,

) : ViewModel() {
    private val mutableState =
        MutableStateFlow(DeleteAccountViewModelState())
    val state: StateFlow<DeleteAccountViewModelState> =
        mutableState

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects events is dropped.
     */
    private val mutableEvents =
        MutableSharedFlow<ScreenEffect>()
    val events: Flow<ScreenEffect> = mutableEvents

    fun onCancelClicked() {
        analyticsDispatcher.trackCancelClicked()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    fun onDismissClicked() {
        analyticsDispatcher.trackDismissClicked()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    fun onDeleteConfirmed() {
        analyticsDispatcher.trackDeleteConfirmed()
        // Fetches the user to get their country code for the call screen. Each call starts another
        // collection in viewModelScope.
        observeUserWithFlow(::navigateToNativeCallActivity)
    }

    fun onActionConfirmed() {
        // Two events are tracked for the same tap before the ACTION dialog is shown.
        analyticsDispatcher.trackActionConfirmed()
        analyticsDispatcher.trackActionClicked()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.ACTION
            )
        }
    }

    fun onSkipClicked() {
        analyticsDispatcher.trackSkipClicked()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    fun onAllowNotifications() {
        analyticsDispatcher.trackAllowNotifications()
        observeUserWithFlow(::navigateToNativeCallActivity)
    }

    fun onGotItClicked() {
        analyticsDispatcher.trackGotItClicked()
        // Closes the current dialog first. If deletion fails, onError reopens a dialog with the
        // matching error type.
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
        launchDeleteAccount()
    }

    fun onPopUpOpened() {
        analyticsDispatcher.trackPopUpOpened()
    }

    fun onHomeOpened() {
        analyticsDispatcher.trackHomeOpened()
    }

    fun onErrorRetry() {
        analyticsDispatcher.trackErrorRetryClicked()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
        // Retries deletion the same way as onGotItClicked. Each call starts a new request
        // collection.
        launchDeleteAccount()
    }

    fun onPrimaryClicked() {
        analyticsDispatcher.trackDialogButtonClicked()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    fun onSecondaryClicked() {
        analyticsDispatcher.trackDialogButtonClicked()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    fun onDeleteCompleted() {
        analyticsDispatcher.trackDeleteCompleted()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE,
            )
        }
        navigateAfterLogout()
    }


    /**
     * Reads the dialog from current state, so it must run after onError has stored the new dialog
     * type. Types without a specific event fall back to the generic one.
     */
    private fun trackErrorDialogShown() {
        when (this.state.value.dialog) {
            DeleteAccountDialogType.GENERIC -> analyticsDispatcher.trackGenericError()
            DeleteAccountDialogType.BIKE_NOT_RETURNED_ERROR -> analyticsDispatcher.trackBikeNotReturnedError()
            DeleteAccountDialogType.ACTIVE_SUBSCRIPTION_ERROR -> analyticsDispatcher.trackActiveSubscriptionError()
            else -> analyticsDispatcher.trackGenericError()
        }
    }

    /**
     * Loading shows the spinner. Success clears it, logs the user out and then emits the Support
     * effect. Error hands the throwable to onError.
     */
    private fun launchDeleteAccount() = userRepository
        .deleteAccount()
        .onEach { result ->
            when (result) {
                is RequestResult.Success -> {
                    mutableState.update {
                        it.copy(
                            loading = false
                        )
                    }
                    logoutUserUseCase.invoke()
                    emitSupportEffect()
                }

                is RequestResult.Error -> onError(result.throwable)
                is RequestResult.Loading -> mutableState.update {
                    it.copy(
                        loading = true
                    )
                }
            }
        }.launchIn(viewModelScope)

    /**
     * Passes the user's country to function on every Success emission, so a flow that emits more
     * than once triggers it again. Errors show the GENERIC dialog.
     */
    private fun observeUserWithFlow(function: suspend (String) -> Unit) =
        userRepository.getUserWithFlow()
            .onEach {
                when (it) {
                    is RequestResult.Success -> {
                        mutableState.update { currentState ->
                            currentState.copy(
                                loading = false
                            )
                        }
                        function.invoke(it.data.country)
                    }

                    is RequestResult.Error -> mutableState.update { currentState ->
                        currentState.copy(
                            loading = false,
                            dialog = DeleteAccountDialogType.GENERIC
                        )
                    }

                    is RequestResult.Loading -> mutableState.update { currentState ->
                        currentState.copy(
                            loading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)

    companion object

    private fun navigateAfterLogout() =
        viewModelScope.launch(Dispatchers.Main) {
            navigatorRepository.navigateTo(
                route = CancelSubscriptionRoute.CancelSubscriptionStartRoute.start
            )
        }

    private fun navigateToNativeCallActivity(countryCode: String): Job =
        viewModelScope.launch(Dispatchers.Main) {
            mutableEvents.emit(ScreenEffect.ToOpenCallActivityWithPhoneNumber(countryCode))
        }

    private fun emitSupportEffect() =
        viewModelScope.launch(Dispatchers.Main) {
            mutableEvents.emit(ScreenEffect.Support)
        }

    // Maps known backend error codes to the matching error dialog
    private fun onError(throwable: Throwable) {
        val httpErrorResponse = ErrorUtils.getMessage(throwable)
        // With no parsed error response there is no code to match, so the generic dialog is shown.
        // Checks run in order and the first match wins. Only HTTP 400 with BikeNotReturned or
        // SubscriptionIsNotEnded gets a specific dialog.
        val dialogType = when {
            httpErrorResponse == null -> DeleteAccountDialogType.GENERIC
            ErrorUtils.hasErrorCode(
                error = throwable,
                httpErrorResponse,
                400,
                "BikeNotReturned"
            ) -> DeleteAccountDialogType.BIKE_NOT_RETURNED_ERROR

            ErrorUtils.hasErrorCode(
                error = throwable,
                httpErrorResponse,
                400,
                "SubscriptionIsNotEnded"
            ) -> DeleteAccountDialogType.ACTIVE_SUBSCRIPTION_ERROR

            else -> DeleteAccountDialogType.GENERIC
        }

        mutableState.update {
            it.copy(
                loading = false,
                dialog = dialogType
            )
        }

        // This must follow the state update above because it reads state.value.dialog.
        trackErrorDialogShown()
    }
}
