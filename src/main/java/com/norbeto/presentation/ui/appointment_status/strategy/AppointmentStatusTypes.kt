/*
 * Status values returned by the strategies; NONE comes from the default strategy.
 */
package com.norbeto.presentation.ui.appointment_status.strategy

enum class AppointmentStatusTypes {
    SERVICE,
    MISSING_BIKE,
    LOST_KEY,
    DROP_OFF,
    FIRST_DELIVERY,
    RENVAREL,
    NONE
}
