/*
 * Holds the state of a photo-capture screen. It takes the frame number from the stored temporary
 * appointment and records the camera results that the UI passes in. The resume and click handlers
 * only log analytics events. Using a photo saves its file path to the temporary appointment on the
 * IO dispatcher. It then sets a flag that the UI must clear through resetStartAddressConfirmation
 * once it has acted on it.
 */
package com.norbeto.presentation.ui.lost_key.take_photo

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.lost_key.TakePhotoAnalyticsDispatcher
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TakePhotoViewModel @Inject constructor(
    private val norsaLiaRepository: NorsaLiaRepository,
    private val analyticsDispatcher: TakePhotoAnalyticsDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow(TakePhotoViewModelState())
    val state: StateFlow<TakePhotoViewModelState> = _state.asStateFlow()

    init {
        // frameNumber stays null when there is no temporary appointment.
        val frameNumber = norsaLiaRepository.getTemporaryNorsaLiaAppointment()?.frameNumber

        _state.update {
            it.copy(frameNumber = frameNumber)
        }
    }

    fun onLifeCycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackClick() {
        analyticsDispatcher.logBack()
    }

    fun onCancelClick() {
        analyticsDispatcher.logCancel()
    }

    fun onTakePhotoClick() {
        analyticsDispatcher.logTakePhoto()
    }

    fun onRetakePhotoClick() {
        analyticsDispatcher.logRetakePhoto()
    }

    fun onUsePhotoClicked() {
        analyticsDispatcher.logUsePhoto()

        // If onActivityResults has recorded no file path, nothing is saved and the flag stays
        // false.
        viewModelScope.launch(ioDispatcher) {
            val imageFilePath = state.value.imageFilePath

            if (imageFilePath != null) {
                norsaLiaRepository.addImageToTemporaryNorsaLiaAppointment(imageFilePath)

                _state.update {
                    it.copy(startAddressConfirmation = true)
                }
            }
        }
    }

    /**
     * Both values are replaced together, so a null result clears any earlier capture.
     */
    fun onActivityResults(uri: Uri?, filePath: String?) {
        _state.update {
            it.copy(capturedImageUri = uri, imageFilePath = filePath)
        }
    }

    /**
     * Without this reset, the flag stays true in every later state.
     */
    fun resetStartAddressConfirmation() {
        _state.update {
            it.copy(startAddressConfirmation = false)
        }
    }
}
