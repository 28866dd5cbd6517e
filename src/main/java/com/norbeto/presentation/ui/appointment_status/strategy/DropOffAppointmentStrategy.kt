/*
 * Maps drop-off appointments to the DROP_OFF status, with no input.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

class DropOffAppointmentStrategy : AppointmentStatusStrategy {

    override fun handle(): AppointmentStatusTypes = AppointmentStatusTypes.DROP_OFF
}
