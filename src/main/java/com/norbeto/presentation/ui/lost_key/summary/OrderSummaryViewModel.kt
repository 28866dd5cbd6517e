/*
 * Drives the order summary screen through one state flow that UI events and network results
 * update. On creation it copies the temporary appointment into state. Confirm or retry creates a
 * key request through a coroutine flow. A success stores the request id and then starts an RxJava
 * image upload whose progress goes into state. Failures from either step are logged and mapped to
 * a dialog type. The upload reads the id and image path back from state, so it runs only after the
 * id is stored.
 */
package com.norbeto.presentation.ui.lost_key.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norbeto.analytics.lost_key.OrderSummaryAnalyticsDispatcher
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import app.config.RequestResult
import com.norbeto.utils.getErrorBody
import com.norbeto.utils.responseCodeMatchesResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import timber.log.Timber

class OrderSummaryViewModel @Inject constructor(
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: OrderSummaryAnalyticsDispatcher
) :
    ViewModel() {
    /**
     * Only this class writes the state; screens see the read-only view below.
     */
    private val _state = MutableStateFlow(OrderSummaryUiState())
    val state: StateFlow<OrderSummaryUiState> = _state.asStateFlow()

    init {
        // Fills the summary from the stored appointment as soon as the view model exists, before
        // any click arrives.
        getAppointmentSummary()
    }
    companion object {
        /**
         * Together with HTTP 400, this code selects the dedicated already-exists dialog instead of
         * the generic one.
         */
        private const val LOST_KEY_REQUEST_EXISTS_RESPONSE_CODE = "NorsaLiaRequestExists"
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onCancelClick() {
        analyticsDispatcher.logCancel()
    }

    fun onBackClick() {
        analyticsDispatcher.logBack()
    }

    fun onConfirmClick() {
        analyticsDispatcher.logConfirmOrder()
        createKeyRequest()
    }

    fun onGenericErrorRetryClick() {
        // Clears the old dialog and progress and shows loading before running creation again from
        // the start.
        _state.update { it.copy(progress = 0f, loading = true, error = false, dialog = OrderSummaryDialogType.NONE) }
        createKeyRequest()
    }

    fun onGenericErrorCancelClick() {
        // Dismisses the error without retrying, so the screen returns to its idle values.
        _state.update { it.copy(progress = 0f, loading = false, error = false, dialog = OrderSummaryDialogType.NONE) }
    }

    fun getAppointmentSummary() {
        // If no appointment is stored, all five copied fields become null.
        val norsaLiaAppointment = norsaLiaRepository.getTemporaryNorsaLiaAppointment()
        _state.update {
            it.copy(
                location = norsaLiaAppointment?.location,
                numberOfKeysSelected = norsaLiaAppointment?.selectedKeyCount,
                keyPrice = norsaLiaAppointment?.keyPrice,
                currencySymbol = norsaLiaAppointment?.currency,
                imagePath = norsaLiaAppointment?.imagePath
            )
        }
    }

    private fun createKeyRequest() {
        // Each call starts a new collection in viewModelScope, which ends when the view model is
        // cleared.
        norsaLiaRepository.createKeyRequest()
            .onEach { networkCallResponse ->
                when (networkCallResponse) {
                    is RequestResult.Loading -> _state.update {
                        it.copy(loading = true)
                    }
                    is RequestResult.Success -> {
                        // The id must be in state before uploadAttachment runs, because that
                        // method reads it back from state rather than taking it as an argument.
                        _state.update { it.copy(requestKeyId = networkCallResponse.data.keyRequestId, error = false) }
                        uploadAttachment()
                    }
                    is RequestResult.Error -> {
                        Timber.e("Error while creating key request : %s", networkCallResponse.throwable.message)
                        handleKeyRequestErrors(networkCallResponse.throwable)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun uploadAttachment() {
        // The upload runs on the computation scheduler and its results arrive on the main thread.
        // Each emitted Float replaces progress in state.
        norsaLiaRepository.uploadImage(state.value.requestKeyId, state.value.imagePath!!)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _state.update { state -> state.copy(progress = it) }
                },
                {
                    Timber.e("Error while uploading image : %s", it.message)
                    handleKeyRequestErrors(it)
                }
            )
    }

    private fun handleKeyRequestErrors(throwable: Throwable) {
        // Creation and upload failures share this mapping.
        val errorBody = throwable.getErrorBody()
        // Only a 400 response carrying the NorsaLiaRequestExists code gets its own dialog. A
        // missing error body, such as from a network failure, falls back to the generic dialog.
        val error = when {
            errorBody == null -> {
                OrderSummaryDialogType.GENERIC
            }
            throwable.responseCodeMatchesResponse(
                errorBody,
                HttpURLConnection.HTTP_BAD_REQUEST,
                LOST_KEY_REQUEST_EXISTS_RESPONSE_CODE
            ) -> {
                OrderSummaryDialogType.LOST_KEY_REQUEST_EXISTS
            }
            else -> {
                OrderSummaryDialogType.GENERIC
            }
        }
        // Every failure resets progress to 0 and stops loading, and the chosen dialog tells the
        // screen which message to show.
        _state.update { it.copy(progress = 0f, loading = false, error = true, dialog = error) }
    }
}
