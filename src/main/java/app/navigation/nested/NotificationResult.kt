/*
 * A parcelable result carrying an optional popup banner, where null means no banner is shown.
 */
package app.navigation.nested

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.norbeto.presentation.components.popup.PopupBanner

@Parcelize
data class NotificationResult(
    val showNotification: PopupBanner? = null,
) : Parcelable
