/*
 * Maps first-delivery appointments to FIRST_DELIVERY, with no input needed.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

class FirstDeliveryAppointmentStrategy : AppointmentStatusStrategy {

    override fun handle(): AppointmentStatusTypes = AppointmentStatusTypes.FIRST_DELIVERY
}
