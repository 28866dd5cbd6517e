/*
 * Maps the NorsaLia case to LOST_KEY, with no input.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

class NorsaLiaAppointmentStrategy : AppointmentStatusStrategy {

    override fun handle(): AppointmentStatusTypes = AppointmentStatusTypes.LOST_KEY
}
