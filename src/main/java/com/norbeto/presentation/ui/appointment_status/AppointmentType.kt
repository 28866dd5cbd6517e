/*
 * Names the two kinds of appointment change that the status state's appointmentType can hold.
 */
package com.norbeto.presentation.ui.appointment_status

enum class AppointmentType {
    RESCHEDULE,
    CANCELLATION,
}
