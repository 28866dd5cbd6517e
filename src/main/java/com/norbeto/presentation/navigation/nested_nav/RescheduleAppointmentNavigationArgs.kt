/*
 * Carries a booked swap block and a store flag as a Parcelable navigation argument; both have
 * defaults, so it can be built with no arguments.
 */
package com.norbeto.presentation.navigation.nested_nav

import android.os.Parcelable
import com.norbeto.data.models.BookedSwapBlock
import kotlinx.parcelize.Parcelize

@Parcelize
data class RescheduleAppointmentNavigationArgs(
    val bookedSwapBlock: BookedSwapBlock? = null,
    val isStoreAppointment: Boolean = false,
) : Parcelable
