/*
 * Maps the DorleNo case to MISSING_BIKE, with no input.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

class DorleNoAppointmentStrategy : AppointmentStatusStrategy {

    override fun handle(): AppointmentStatusTypes = AppointmentStatusTypes.MISSING_BIKE
}
