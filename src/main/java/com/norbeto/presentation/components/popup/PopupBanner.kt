/*
 * Lists two banner kinds as a Parcelable enum, so either can be stored in a Bundle.
 */
package com.norbeto.presentation.components.popup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PopupBanner : Parcelable {
    ChangePassword,
    ChangeNotificationSettings
}
