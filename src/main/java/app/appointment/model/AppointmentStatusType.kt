package app.appointment.model

import com.norbeto.presentation.ui.appointment_status.strategy.AppointmentStatusTypes

/**
 * The kind of appointment the status screen shows: the status view model's type, which the status
 * strategies decide.
 */
typealias AppointmentStatusType = AppointmentStatusTypes
