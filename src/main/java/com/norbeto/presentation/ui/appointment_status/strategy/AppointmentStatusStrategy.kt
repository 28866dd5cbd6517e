/*
 * Contract for the strategies: each maps one appointment kind to a single status value.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

interface AppointmentStatusStrategy {

    fun handle(): AppointmentStatusTypes
}
