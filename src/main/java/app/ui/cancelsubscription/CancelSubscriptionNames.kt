package app.ui.cancelsubscription

import com.norbeto.data.usecases.GetUser
import viewmodel.BaseViewModel

// Names the cancel-subscription screen and view model read.

/** The dialog the view model asks to show (BaseViewModel's state). */
val BaseViewModel.dialogState get() = uiState

val GetUser.userCountryCode get() = getUserCountryCode()
val GetUser.userLocale get() = getUserLocale()
