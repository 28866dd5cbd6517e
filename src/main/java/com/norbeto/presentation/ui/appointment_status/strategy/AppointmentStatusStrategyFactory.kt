/*
 * Picks one status strategy for a nullable booked block by testing a fixed list of predicates in
 * order. The caller then calls handle on the returned strategy to get the status type.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

import com.norbeto.data.models.BookedSwapBlock

class AppointmentStatusStrategyFactory(private val bookedSwapBlock: BookedSwapBlock?) {

    fun build(): AppointmentStatusStrategy {
        // The first true check wins, so this order sets priority. A block that is both drop-off
        // and service yields DROP_OFF. A null block fails every check and falls through to the
        // default NONE.
        return when {
            isFirstDeliveryAppointment() -> FirstDeliveryAppointmentStrategy()
            isDropOffAppointment() -> DropOffAppointmentStrategy()
            isDorleNoAppointment() -> DorleNoAppointmentStrategy()
            isNorsaLiaAppointment() -> NorsaLiaAppointmentStrategy()
            isServiceAppointment() -> ServiceAppointmentStrategy()
            else -> AppointmentStatusDefaultStrategy()
        }
    }

    /**
     * True if either the user-location or the store-location check holds, and a null block counts
     * as false.
     */
    private fun isServiceAppointment(): Boolean {
        return (bookedSwapBlock?.isServiceOnUserLocation() ?: false) || (bookedSwapBlock?.isServiceOnStoreLocation() ?: false)
    }

    private fun isDorleNoAppointment(): Boolean {
        return bookedSwapBlock?.isDorleNo() ?: false
    }

    private fun isNorsaLiaAppointment(): Boolean {
        return bookedSwapBlock?.isNorsaLia() ?: false
    }

    private fun isDropOffAppointment(): Boolean {
        return bookedSwapBlock?.isDropOff() ?: false
    }

    private fun isFirstDeliveryAppointment(): Boolean {
        return bookedSwapBlock?.isFirstDelivery() ?: false
    }
}
