/*
 * Immutable photo-screen snapshot that the view model replaces through copy on every update.
 */
package com.norbeto.presentation.ui.lost_key.take_photo

import android.net.Uri

data class TakePhotoViewModelState(
    val capturedImageUri: Uri? = null,
    val imageFilePath: String? = null,
    val startAddressConfirmation: Boolean = false,
    val frameNumber: String? = null,
)
