/*
 * Bundles appointment status screen options into one Parcelable for a navigation Bundle; every
 * field has a default, so callers set only what they need.
 */
package app.navigation.nested

import android.os.Parcelable
import com.norbeto.data.models.BookedSwapBlock
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointmentStatusNavigationArgs(
    val hasNavigatedFromReschedule: Boolean = false,
    val isDropOffAppointmentConfirmed: Boolean = false,
    val hasDiscountApplied: Boolean = false,
    val subscriptionEndDate: String? = null,
    val bookedSwapBlock: BookedSwapBlock? = null,
    val isLoyalSubscription: Boolean? = false
) : Parcelable
