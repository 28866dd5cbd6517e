/*
 * Holds the appointment status screen's state. Every field has a default, and only the first four
 * properties are var, so any other change goes through copy.
 */
package com.norbeto.presentation.ui.appointment_status

import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes

/**
 * isStudent starts as null, while isLoyalSubscription, also nullable, starts as false.
 */
data class AppointmentStatusUiState(
    var bookedSwapBlock: BookedSwapBlock? = null,
    var isServiceOnStoreLocation: Boolean = false,
    var isDorleNo: Boolean = false,
    var isNorsaLia: Boolean = false,

    val appointmentStatusType: AppointmentStatusTypes = AppointmentStatusTypes.NONE,
    val cancelButtonLoading: Boolean = false,
    val rescheduleButtonLoading: Boolean = false,
    val hasNavigatedFromRescheduling: Boolean = false,
    val isConfirmedDropOffAppointment: Boolean = false,
    val isEbike: Boolean = false,
    val bikeCost: String? = null,
    val hasDiscountApplied: Boolean = false,
    val subscriptionMinimumEndDate: String? = null,
    val isStudent: Boolean? = null,
    val appointmentType: AppointmentType? = null,
    val isLoyalSubscription: Boolean? = false,
    val email: String? = null,
)
