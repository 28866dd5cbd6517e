/*
 * Maps service appointments, at user or store location, to SERVICE.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

class ServiceAppointmentStrategy : AppointmentStatusStrategy {

    override fun handle(): AppointmentStatusTypes = AppointmentStatusTypes.SERVICE
}
