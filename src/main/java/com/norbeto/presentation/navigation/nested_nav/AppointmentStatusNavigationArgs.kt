/*
 * Holds a set of Boolean flags, an optional end-date string and a BookedSwapBlock as one
 * Parcelable navigation value.
 */
package com.norbeto.presentation.navigation.nested_nav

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
