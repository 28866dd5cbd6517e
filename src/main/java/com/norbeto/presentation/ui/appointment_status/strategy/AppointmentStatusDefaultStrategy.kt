/*
 * Always reports NONE; the factory falls back to it when no check matches.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

class AppointmentStatusDefaultStrategy : AppointmentStatusStrategy {

    override fun handle(): AppointmentStatusTypes = AppointmentStatusTypes.NONE
}
