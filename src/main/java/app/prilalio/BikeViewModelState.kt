/*
 * Holds immutable view model state whose defaults describe an empty screen, with the notification
 * dialog flag defaulting to true.
 */
package app.prilalio

import com.norbeto.data.models.User
import com.norbeto.data.models.subscription.SelectableSubscription

data class BikeViewModelState(
    val user: User? = null,
    val showBikeSelector: Boolean = false,
    val showReferralIcon: Boolean = false,
    val selectableSubscription: List<SelectableSubscription> = emptyList(),
    val showNotificationPermissionDialog: Boolean = true
)
