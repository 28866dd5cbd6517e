/*
 * Schedules a reminder for an appointment kind at a given time in milliseconds.
 */
package com.norbeto.data.usecases.notification

interface Notifier {
    fun postScheduledNotification(appointmentType: AppointmentType, triggerAtMillis: Long)
}
