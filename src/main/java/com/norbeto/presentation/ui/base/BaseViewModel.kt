/*
 * Base view model that holds one current dialog state and a stream of navigation events for
 * screens to observe, and turns thrown errors into error dialogs. handleError picks a dialog by
 * error type, showDialog stores it, and the DialogActionImpl buttons either run the caller's
 * callback or reset the state to None. Help-desk calls first fetch the user, then emit a
 * navigation event.
 */
package com.norbeto.presentation.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.common.Events
import com.norbeto.data.error.NetworkError
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.components.dialog.DialogActions
import app.config.RequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseViewModel(
    private val getUser: GetUser
) : ViewModel(), NetworkErrorView {

    /**
     * Has no replay or buffer, so an event emitted while no collector is active is dropped, not
     * kept for later.
     */
    val _navigationEvents = MutableSharedFlow<Events>()
    val navigationEvents: SharedFlow<Events>
        get() = _navigationEvents

    private var _dialogState
        = MutableStateFlow<DialogStates>(DialogStates.None)
    /**
     * Read-only view of the single current dialog; DialogStates.None means no dialog is shown.
     */
    val dialogState: StateFlow<DialogStates>
        get() = _dialogState
            .asStateFlow()

    /**
     * Emits on the main dispatcher inside viewModelScope, so a pending emit is cancelled when the
     * view model is cleared.
     */
    protected fun navigateToNativeCallActivity(user: User): Job =
        viewModelScope.launch(Dispatchers.Main) {
            _navigationEvents.emit(Events.ToOpenCallActivityWithPhoneNumber(user))
        }

    open fun hideDialog() {
        _dialogState.value = DialogStates.None
    }

    open fun showDialog(state: DialogStates) {
        _dialogState.value = state
    }

    /**
     * Navigation happens once per successful user result; if fetching the user fails, nothing is
     * emitted or shown.
     */
    open fun onCallHelpDeskClicked() {
        doActionWithUser {
            navigateToNativeCallActivity(it)
        }
    }

    /**
     * Collects the user flow in viewModelScope and calls action for every Success emission,
     * skipping other results; collection lasts until the flow completes or the returned Job or
     * scope is cancelled.
     */
    protected fun doActionWithUser(
        action: suspend (User) -> Unit
    ): Job = getUser.getUserWithFlow().onEach {
        if(it is RequestResult.Success) {
            action(it.data)
        }
    }.launchIn(viewModelScope)

    /**
     * The positive button runs networkCallback, while the negative button and dismissal both clear
     * the dialog.
     */
    protected fun showConfirmationDialog(
        networkCallback: () -> Unit
    ) {
        showDialog(
            DialogStates.Confirmation(
                DialogActionImpl(networkCallback)
            )
        )
    }

    /**
     * NetworkErrorView implementation
     */
    override fun handleError(error: Throwable, cb: () -> Unit) {
        // No-connection and socket-timeout errors both end in the same NetworkRequestFailed
        // dialog, and any other Throwable gets the generic dialog; in each case the positive
        // button runs cb.
        when(error) {
            is NetworkError.NoConnectionError ->
                showNoConnectionError {
                    cb.invoke()
                }

            is NetworkError.SocketTimeoutError ->
                showServerError {
                    cb.invoke()
                }

            else ->
                showGeneralError {
                    cb.invoke()
                }
        }
    }

    /**
     * Unlike the network dialogs, the negative button here starts the help-desk call instead of
     * closing the dialog.
     */
    override fun showGeneralError(cb: () -> Unit) =
        showDialog(
            DialogStates.GenericError(
                DialogActionImpl(cb) {
                    onCallHelpDeskClicked()
                }
            )
        )


    override fun showServerError(cb: () -> Unit) =
        showDialog(
            DialogStates.NetworkRequestFailed(
                DialogActionImpl(cb)
            )
        )

    override fun showNoConnectionError(cb: () -> Unit) =
        showDialog(
            DialogStates.NetworkRequestFailed(
                DialogActionImpl(cb)
            )
        )

    /**
     * onPositive only runs the callback and leaves dialogState unchanged, so a callback that
     * should close the dialog must do so itself; onDismiss always resets to None.
     */
    inner class DialogActionImpl(
        val positiveCallback: () -> Unit,
        val negativeCallback: () -> Unit = {
            hideDialog()
        }
    ) : DialogActions {
        override fun onPositive() = positiveCallback.invoke()

        override fun onDismiss() = hideDialog()

        override fun onNegative() = negativeCallback.invoke()
    }

}
