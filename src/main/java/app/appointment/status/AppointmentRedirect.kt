package app.appointment.status

/**
 * Where AppointmentRedirector sends a reschedule: the field planning or the store planning.
 */
internal interface AppointmentRedirect {
    fun redirectToFieldAppointment()
    fun redirectToStoreAppointment()
}
