/*
 * Drives the order summary screen for a key request. It fills one state flow from a temporary
 * appointment held by the repository. On order confirmation it creates a key request, then uploads
 * the appointment's image against the returned id. Failures from either step go through showError,
 * and the generic dialog's cancel and retry reset the state, with retry starting the request
 * again. Analytics events are sent for back, order and screen resume.
 */
package app.norsalia

import analytics.tracking.OrderSummaryAnalytics
import app.config.RequestResult
import app.config.getErrorBody
import app.config.matchesErrorCode
import app.log.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import com.norbeto.presentation.ui.lost_key.summary.OrderSummaryDialogType as DialogType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class NorsaLiaViewModel(
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: OrderSummaryAnalytics,
) : ViewModel() {

    /**
     * This is the single source of truth for the screen. Every handler changes it through update
     * with copy, so any field that is not named keeps its value.
     */
    private val mutableUiState = MutableStateFlow(OrderSummaryUiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        // Runs at construction, so the summary is filled before the screen first collects uiState.
        loadTemporaryAppointment()
    }

    fun loadTemporaryAppointment() {
        // When the repository returns no appointment, every copied field becomes null and replaces
        // the state's defaults, such as 0 keys.
        val norsaLiaAppointment = norsaLiaRepository.getTemporaryNorsaLiaAppointment()

        mutableUiState.update {
            it.copy(
                location = norsaLiaAppointment?.location,
                numberOfKeysSelected = norsaLiaAppointment?.selectedKeyCount,
                keyPrice = norsaLiaAppointment?.keyPrice,
                currencyCode = norsaLiaAppointment?.currency,
                userLocale = norsaLiaAppointment?.userLocale,
                userCountry = norsaLiaAppointment?.userCountry,
                imagePath = norsaLiaAppointment?.imagePath
            )
        }
    }

    fun onBackClick() {
        analyticsDispatcher.trackBack()
    }

    fun onOrderClick() {
        analyticsDispatcher.trackConfirmOrder()
        createKeyRequest()
    }

    fun onGenericErrorCancelClick() {
        mutableUiState.update {
            // Closes the error dialog without retrying, and returns progress and loading to idle.
            it.copy(progress = 0f, loading = false, error = false, dialog = DialogType.NONE)
        }
    }

    fun onGenericErrorRetryClick() {
        mutableUiState.update {
            // Loading is set at once, so the screen shows progress before any result of the new
            // request arrives.
            it.copy(progress = 0f, loading = true, error = false, dialog = DialogType.NONE)
        }
        createKeyRequest()
    }

    fun onLifecycleResume() {
        analyticsDispatcher.trackScreenView()
    }

    private fun createKeyRequest() {
        // Each call starts a new collection in viewModelScope, which is cancelled when the view
        // model is cleared. Results arrive as Loading, Success or Error.
        norsaLiaRepository.createKeyRequest()
            .onEach { result ->
                when (result) {
                    is RequestResult.Loading -> mutableUiState.update {
                        it.copy(loading = true)
                    }

                    is RequestResult.Success -> {
                        mutableUiState.update {
                            // The id must be stored before uploadImage runs, because uploadImage
                            // reads it back from uiState.
                            it.copy(requestKeyId = result.data.keyRequestId, error = false)
                        }

                        uploadImage()
                    }

                    is RequestResult.Error -> {
                        Logger.logDebug(
                            "Error while creating key request : %s",
                            result.throwable.message
                        )

                        showError(result.throwable)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun showError(throwable: Throwable) {
        val message = throwable.getErrorBody()
        val dialogType = when {
            // Only a 400 whose message is NorsaLiaRequestExists gets its own dialog. Anything else,
            // including no message, gets the generic dialog.
            message == null -> DialogType.GENERIC
            throwable.matchesErrorCode(message, 400, LOST_KEY_REQUEST_EXISTS_HTTP_ERROR_MESSAGE) -> {
                DialogType.LOST_KEY_REQUEST_EXISTS
            }
            else -> DialogType.GENERIC
        }

        mutableUiState.update {
            // Any failure, of either the request or the upload, leaves the screen idle with error
            // set and progress back at 0.
            it.copy(progress = 0f, loading = false, error = true, dialog = dialogType)
        }
    }

    private fun uploadImage() {
        // Needs imagePath from the loaded appointment. The upload runs on the computation
        // scheduler, and each emitted progress value is written to state on the main thread.
        norsaLiaRepository.uploadImage(uiState.value.requestKeyId, uiState.value.imagePath!!)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { progress ->
                    mutableUiState.update {
                        it.copy(progress = progress)
                    }
                },
                { error ->
                    Logger.logDebug("Error while uploading image : %s", error.message)

                    showError(error)
                },
            )
    }

    companion object {
        private const val LOST_KEY_REQUEST_EXISTS_HTTP_ERROR_MESSAGE = "NorsaLiaRequestExists"
    }
}
