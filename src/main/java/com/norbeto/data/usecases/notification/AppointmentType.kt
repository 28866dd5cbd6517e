/*
 * The two appointment kinds, which pick the title and text of a scheduled reminder.
 */
package com.norbeto.data.usecases.notification

enum class AppointmentType {
    STORE_APPOINTMENT,
    FIELD_APPOINTMENT,
}
