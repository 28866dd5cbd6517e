/*
 * Context helpers that build the appointment reminder: one high-importance channel, a notification
 * builder bound to it, a big-text style and the tap intent that opens MainActivity.
 */
@file:JvmName("SystemTrayNotifierKt")

package com.norbeto.data.usecases.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity

private const val PLANNED_APPOINTMENT_REMINDER_CHANNEL_ID =
    "swap.notifications.channel.appointments.reminder"

private const val PLANNED_APPOINTMENT_REQUEST_CODE = 0

internal fun Context.createPlannedAppointmentReminderNotification(
    modifier: NotificationCompat.Builder.() -> Unit,
): Notification {
    // Ensuring the channel first lets callers build a notification without setting it up
    // themselves.
    ensureNotificationChannelExists()
    val builder = NotificationCompat.Builder(this, PLANNED_APPOINTMENT_REMINDER_CHANNEL_ID)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    // The lambda runs after the default priority is set, so settings made in it win.
    builder.modifier()
    return builder.build()
}

/**
 * May run before every post: creating a channel whose id already exists only updates its name and
 * description, so its importance is set only the first time.
 */
fun Context.ensureNotificationChannelExists() {
    val name = getString(R.string.notificationChannelAppointmentReminder_name)
    val descriptionText =
        getString(R.string.notificationChannelAppointmentReminder_description)
    val importance = NotificationManagerCompat.IMPORTANCE_HIGH
    val channel =
        NotificationChannel(PLANNED_APPOINTMENT_REMINDER_CHANNEL_ID, name, importance).apply {
            description = descriptionText
        }
    NotificationManagerCompat.from(this).createNotificationChannel(channel)
}

internal fun plannedAppointmentNotificationStyle(content: String): NotificationCompat.BigTextStyle {
    return NotificationCompat.BigTextStyle()
        .bigText(content)
}

@Suppress("MagicNumber")
internal fun Context.plannedAppointmentPendingIntent(): PendingIntent {
    // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 0; the intent has no extras, so
    // every reminder opens the same screen.
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    // The explicit component targets MainActivity in this package directly, with ACTION_VIEW as
    // its action.
    val intent = Intent().apply {
        action = Intent.ACTION_VIEW
        component = ComponentName(this@plannedAppointmentPendingIntent.packageName, MainActivity::class.java.name)
    }

    return PendingIntent.getActivity(
        this,
        PLANNED_APPOINTMENT_REQUEST_CODE,
        intent,
        flags,
    )
}
