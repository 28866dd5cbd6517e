/*
 * Builds the reminder notification up front and hands it to the alarm service, which at the
 * trigger time broadcasts it to NotificationReceiver for posting. Title and text follow the
 * appointment kind, and tapping opens the main screen. Nothing is scheduled without notification
 * permission.
 */
package com.norbeto.data.usecases.notification

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.norbeto.R

class SystemTrayNotifier(private val context: Context) : Notifier {
    override fun postScheduledNotification(
        appointmentType: AppointmentType,
        triggerAtMillis: Long,
    ) {
        // Without permission the call returns silently, and the caller gets no sign that nothing
        // was scheduled.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            val title = when (appointmentType) {
                AppointmentType.STORE_APPOINTMENT -> context.getString(R.string.notification_storeAppointment_title)
                AppointmentType.FIELD_APPOINTMENT -> context.getString(R.string.notification_fieldAppointment_location_title)
            }
            val contentText = when (appointmentType) {
                AppointmentType.STORE_APPOINTMENT -> context.getString(R.string.notification_storeAppointment_message)
                AppointmentType.FIELD_APPOINTMENT -> context.getString(R.string.notification_fieldAppointment_location_message)
            }
            val notification = context.createPlannedAppointmentReminderNotification {
                setSmallIcon(R.drawable.ic_splash_logo)
                setContentTitle(title)
                setContentText(contentText)
                setContentIntent(context.plannedAppointmentPendingIntent())
                setStyle(plannedAppointmentNotificationStyle(contentText))
                setAutoCancel(true)
            }

            val notificationIntent = Intent(context, NotificationReceiver::class.java).apply {
                // The fixed id 2 means a newly posted reminder replaces any shown one with the
                // same id.
                putExtra(NotificationReceiver.NOTIFICATION_ID, 2)
                putExtra(NotificationReceiver.NOTIFICATION, notification)
            }

            // FLAG_CANCEL_CURRENT cancels an earlier pending broadcast with request code 2, so
            // only the latest call's reminder stays scheduled; FLAG_IMMUTABLE fixes the extras.
            val pendingIntent = PendingIntent.getBroadcast(
                context, 2, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
            )

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The indexed assignment calls AlarmManager.set with RTC_WAKEUP, so triggerAtMillis is
            // wall-clock epoch time and the device wakes to deliver; set is inexact, so delivery
            // may come later.
            alarmManager[AlarmManager.RTC_WAKEUP, triggerAtMillis] = pendingIntent
        }
    }
}
