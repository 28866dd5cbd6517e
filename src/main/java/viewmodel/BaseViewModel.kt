/*
 * Base for view models that show error dialogs and emit screen effects. Dialog visibility lives in
 * a StateFlow of DialogState that starts Hidden. The error helpers replace it with a state that
 * carries DialogCallbacks, and those callbacks or a dismissal set it back to Hidden through
 * resetState. One-off navigation goes out through one shared flow, exposed as both events and
 * dialogActions. The user flow from GetUser drives retry and the user-dependent helpers.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import app.dialog.ActionDialogListener
import app.navigation2.ScreenEffect
import com.norbeto.data.error.NetworkError
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel(
    private val getUserUseCase: GetUser
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until current collectors take the effect; an
     * effect sent while nothing collects is lost.
     */
    protected val mutableEvents = MutableSharedFlow<ScreenEffect>()
    val events: SharedFlow<ScreenEffect>
        get() = mutableEvents

    /** The events under the name the screens hand their dialogs (the dialog's actions navigate through them). */
    val dialogActions: SharedFlow<ScreenEffect>
        get() = mutableEvents

    /**
     * uiState exposes this flow read-only; setState and resetState are its only writers.
     */
    private var mutableUiState = MutableStateFlow<DialogState>(DialogState.Hidden)
    val uiState: StateFlow<DialogState>
        get() = mutableUiState.asStateFlow()

    protected open fun resetState() {
        mutableUiState.update {
            DialogState.Hidden
        }
    }

    /**
     * Only Success results reach the action, and Loading and Error are skipped. The returned Job
     * runs until viewModelScope is cleared, so each call adds another collector.
     */
    protected fun launchUserFlow(action: suspend (User) -> Unit) =
        getUserUseCase.getUserWithFlow()
            .onEach { result -> if (result is RequestResult.Success) action(result.data) }
            .launchIn(viewModelScope)

    protected fun formatCurrency(amount: Double?, currencyCode: String?): String {
        val countryCode = getUserUseCase.getUserCountryCode()
        val locale = getUserUseCase.getUserLocale()
        // A null amount gives an empty string without formatting, but country and locale are still
        // read first.
        return amount
            ?.let {
                CurrencyFormatter.formatCurrency(
                    CurrencyFormatOptions(
                        currency = currencyCode,
                        number = amount,
                        country = countryCode,
                        language = locale
                    )
                )
            }
            ?: ""
    }


    /**
     * No-connection and socket-timeout errors both end in the Connection dialog. Any other error
     * shows the Generic dialog, whose negative button retries.
     */
    open fun handleError(error: Throwable, cb: () -> Unit) {
        when (error) {
            is NetworkError.NoConnectionError -> showNoConnectionError { cb() }
            is NetworkError.SocketTimeoutError -> showTimeoutError { cb() }
            else -> showGenericError { cb() }
        }
    }


    open fun retry() {
        // Each retry adds a collector that emits the call-screen effect with the user's country on
        // every later successful user result.
        launchUserFlow(::navigateToNativeCallActivity)
    }

    /**
     * Emits in its own main-dispatcher coroutine, so callers do not suspend while collectors
     * receive the effect.
     */
    protected fun navigateToNativeCallActivity(user: User) = viewModelScope.launch(Dispatchers.Main) {
        mutableEvents.emit(ScreenEffect.ToOpenCallActivityWithPhoneNumber(user.country))
    }

    /**
     * The negative button keeps the default, which hides the dialog.
     */
    protected fun showNetworkErrorDialog(networkCallback: () -> Unit) {
        setState(
            DialogState.NetworkError(DialogCallbacks(networkCallback))
        )
    }

    protected open fun setState(state: DialogState) {
        mutableUiState.update {
            state
        }
    }

    open fun showGenericError(cb: () -> Unit) {
        // The positive button runs cb, and the negative one retries instead of just hiding the
        // dialog.
        setState(
            DialogState.Generic(DialogCallbacks(cb, { retry() }))
        )
    }

    open fun showNoConnectionError(cb: () -> Unit) {
        setState(
            DialogState.Connection(DialogCallbacks(cb))
        )
    }

    open fun showTimeoutError(cb: () -> Unit) {
        setState(
            DialogState.Connection(DialogCallbacks(cb))
        )
    }

    /**
     * Maps dialog buttons to lambdas. onDismiss always hides the dialog, and negative hides it
     * unless another callback is given. The positive callback does not hide the dialog by itself.
     */
    inner class DialogCallbacks(
        private val positiveCallback: () -> Unit,
        private val negativeCallback: () -> Unit = {
            resetState()
        }
    ) : ActionDialogListener {

        override fun onPositive() {
            positiveCallback()
        }

        override fun onNegative() {
            negativeCallback()
        }

        override fun onDismiss() {
            resetState()
        }

    }
}
