/*
 * Result returned to the account screen: an optional banner, absent by default, parcelable for
 * saved state.
 */
package com.norbeto.presentation.navigation.nested_nav

import android.os.Parcelable
import com.norbeto.presentation.components.popup.PopupBanner
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountResult(
    val showNotification: PopupBanner? = null
) : Parcelable
