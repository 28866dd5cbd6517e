/*
 * Holds the state of the appointment status screen as one data class whose fields all have
 * defaults. An empty constructor gives a state with no booked block, no loading buttons and type
 * NONE.
 */
package app.appointment.status

import com.norbeto.presentation.ui.appointment_status.AppointmentType
import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes
import com.norbeto.data.models.BookedSwapBlock

/**
 * The first four fields are var and can change in place; the rest are val and change only through
 * copy. isStudent defaults to null, but isLoyalSubscription defaults to false.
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
    val jalvoVelIsEbike: Boolean = false,
)
