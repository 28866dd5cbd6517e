/*
 * Runs the delete-account screen: user actions log an analytics event and then change the dialog
 * or loading flags in one state flow, or start work. Confirming or retrying deletion collects the
 * repository's delete flow. Loading turns the spinner on, success logs the user out and emits a
 * Support effect, and an error is mapped to one of three error dialogs. The help-desk buttons
 * collect the user flow and emit a call effect carrying the user's country. Navigation and one-off
 * effects run in their own coroutines on the main dispatcher, so they are separate from the state.
 */
package app.account.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.account.delete.DeleteAccountAnalyticsDispatcher
import com.norbeto.presentation.ui.account.delete.DeleteAccountDialogType
import com.norbeto.utils.getErrorBody
import com.norbeto.utils.responseCodeMatchesResponse
import java.net.HttpURLConnection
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

class DeleteAccountViewModel(
    private val userRepository: UserRepository,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val analyticsDispatcher: DeleteAccountAnalyticsDispatcher,
    private val navigatorRepository: NavigatorRepository,

) : ViewModel() {
    /**
     * Single source of screen state. Every handler changes it through update, which replaces the
     * whole value with a modified copy.
     */
    private val mutableState =
        MutableStateFlow(DeleteAccountViewModelState())
    /**
     * Exposes the same flow under a read-only type, so the screen can observe it but cannot write
     * to it.
     */
    val uiState: StateFlow<DeleteAccountViewModelState> =
        mutableState

    /**
     * Created with no replay and no buffer. emit suspends until current collectors take the
     * effect, and an effect sent while nothing collects is lost.
     */
    private val mutableEvents =
        MutableSharedFlow<ScreenEffect>()
    val events: Flow<ScreenEffect> = mutableEvents

    /**
     * Dismiss handlers only log their event and reset dialog to NONE. They leave isLoading
     * unchanged.
     */
    fun onGenericErrorDismissRequest() {
        analyticsDispatcher.logDeleteAccountGenericErrorClose()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    fun onBikeNotReturnedErrorDismissRequest() {
        analyticsDispatcher.logDeleteAccountBikeNotReturnedClose()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    /**
     * Fetches the user before the call effect can be built, because the effect needs the user's
     * country.
     */
    fun onGenericErrorHelpdeskClicked() {
        analyticsDispatcher.logDeleteAccountGenericErrorCallHelpDesk()
        observeUserWithFlow(::navigateToNativeCallActivity)
    }

    /**
     * Logs two events, then shows the ACTION confirmation dialog. Deletion only starts from
     * onActionDialogConfirmClicked.
     */
    fun onDeleteButtonClicked() {
        analyticsDispatcher.logDeleteAccountPopUpConfirmation()
        analyticsDispatcher.logDeleteAccountPopUpConfirmationShow()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.ACTION
            )
        }
    }

    fun onActiveSubscriptionErrorDismissRequest() {
        analyticsDispatcher.logDeleteAccountActiveSubscriptionClose()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    fun onBikeNotReturnedErrorHelpdeskClicked() {
        analyticsDispatcher.logDeleteAccountBikeNotReturnedCallHelpDesk()
        observeUserWithFlow(::navigateToNativeCallActivity)
    }

    /**
     * Closes the confirmation first, so the spinner from the delete flow's Loading result is shown
     * without a dialog over it.
     */
    fun onActionDialogConfirmClicked() {
        analyticsDispatcher.logDeleteAccountPopUpConfirm()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
        launchDeleteAccount()
    }

    /**
     * The screen calls this when the user leaves it with back.
     */
    fun onPopUpOpened() {
        analyticsDispatcher.logDeleteAccountBack()
    }

    fun logScreenView() {
        analyticsDispatcher.logDeleteAccountScreenView()
    }

    fun onGenericErrorRetryClicked() {
        analyticsDispatcher.logDeleteAccountGenericErrorRetry()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
        // Retries deletion the same way as onActionDialogConfirmClicked. Each call starts a new request
        // collection.
        launchDeleteAccount()
    }

    /**
     * This handler and onActionDialogDismissClicked log the same cancel event and make the same
     * state change.
     */
    fun onActionDialogDismissRequest() {
        analyticsDispatcher.logDeleteAccountPopUpConfirmationCancel()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    fun onActionDialogDismissClicked() {
        analyticsDispatcher.logDeleteAccountPopUpConfirmationCancel()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE
            )
        }
    }

    /**
     * Closes the dialog and opens the first cancel-subscription route. No delete request is sent
     * from here.
     */
    fun onActiveSubscriptionErrorCancelSubscriptionClicked() {
        analyticsDispatcher.logDeleteAccountActiveSubscriptionCancelSubscription()
        mutableState.update {
            it.copy(
                dialog = DeleteAccountDialogType.NONE,
            )
        }
        navigateAfterLogout()
    }


    /**
     * Reads the dialog from the current state, so it must run after onError has stored the new
     * dialog. Any other value, such as NONE, is logged as a generic error.
     */
    private fun trackErrorDialogShown() {
        when (this.uiState.value.dialog) {
            DeleteAccountDialogType.GENERIC -> analyticsDispatcher.logDeleteAccountGenericError()
            DeleteAccountDialogType.BIKE_NOT_RETURNED_ERROR -> analyticsDispatcher.logDeleteAccountBikeNotReturnedError()
            DeleteAccountDialogType.ACTIVE_SUBSCRIPTION_ERROR -> analyticsDispatcher.logDeleteAccountActiveSubscriptionError()
            else -> analyticsDispatcher.logDeleteAccountGenericError()
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared. Loading turns the spinner on, and every other result turns it off, either
     * directly or through onError.
     */
    private fun launchDeleteAccount() = userRepository
        .deleteAccount()
        .onEach { result ->
            when (result) {
                is RequestResult.Success -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    // Logout runs before the Support effect is launched. The effect is emitted in
                    // its own coroutine, so a slow collector does not hold up this flow.
                    logoutUserUseCase.invoke()
                    emitSupportEffect()
                }

                is RequestResult.Error -> onError(result.throwable)
                is RequestResult.Loading -> mutableState.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }
        }.launchIn(viewModelScope)

    /**
     * Success turns loading off and passes the user's country to function. Error shows the GENERIC
     * dialog, which replaces a bike-not-returned dialog if the user opened help from there.
     */
    private fun observeUserWithFlow(function: suspend (String) -> Unit) =
        userRepository.getUserWithFlow()
            .onEach {
                when (it) {
                    is RequestResult.Success -> {
                        mutableState.update { currentState ->
                            currentState.copy(
                                isLoading = false
                            )
                        }
                        function.invoke(it.data.country)
                    }

                    is RequestResult.Error -> mutableState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            dialog = DeleteAccountDialogType.GENERIC
                        )
                    }

                    is RequestResult.Loading -> mutableState.update { currentState ->
                        currentState.copy(
                            isLoading = true
                        )
                    }
                }
            }.launchIn(viewModelScope)

    companion object

    /**
     * Launched on the main dispatcher so the navigator is called from the UI thread.
     */
    private fun navigateAfterLogout() =
        viewModelScope.launch(Dispatchers.Main) {
            navigatorRepository.navigateTo(CancelSubscriptionRoute.CancelSubscriptionStartRoute)
        }

    /**
     * Passes the country code straight into the effect. The screen turns it into the phone call.
     */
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
        // The checks run in order and the first match wins. A 400 response matching
        // "SubscriptionIsNotEnded" gives ACTIVE_SUBSCRIPTION_ERROR. A missing error body, or a 400
        // with any other text, gives GENERIC.
        val httpErrorResponse = throwable.getErrorBody()
        val dialogType = when {
            httpErrorResponse == null -> DeleteAccountDialogType.GENERIC
            throwable.responseCodeMatchesResponse(
                httpErrorResponse,
                HttpURLConnection.HTTP_BAD_REQUEST,
                "BikeNotReturned"
            ) -> DeleteAccountDialogType.BIKE_NOT_RETURNED_ERROR

            throwable.responseCodeMatchesResponse(
                httpErrorResponse,
                HttpURLConnection.HTTP_BAD_REQUEST,
                "SubscriptionIsNotEnded"
            ) -> DeleteAccountDialogType.ACTIVE_SUBSCRIPTION_ERROR

            else -> DeleteAccountDialogType.GENERIC
        }

        mutableState.update {
            it.copy(
                isLoading = false,
                dialog = dialogType
            )
        }

        // Called after the update so it logs the dialog that was just chosen.
        trackErrorDialogShown()
    }
}
