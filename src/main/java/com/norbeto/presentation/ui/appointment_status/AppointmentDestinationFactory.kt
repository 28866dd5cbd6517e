package com.norbeto.presentation.ui.appointment_status

/**
 * This interface is to provide a list of methods that
 * the factory wants to execute with the BookedSwapBlock to redirect
 */
internal interface AppointmentDestinationFactory {
    /**
     * Each invocation of AppointmentDestinationComposition calls exactly one of these.
     */
    fun navigateToFieldAppointmentOldEngine()
    fun navigateToFieldAppointmentNewEngine()
    fun navigateToStoreAppointment()
}
