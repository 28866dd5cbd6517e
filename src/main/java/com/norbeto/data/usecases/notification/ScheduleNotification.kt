/*
 * Builds a notification and schedules it to be delivered to NotificationReceiver by an alarm
 * broadcast, or cancels that alarm. Both methods build the same Intent and PendingIntent, using
 * notificationId as the request code. Cancelling matches the scheduled alarm because the Intent
 * targets the same receiver with the same request code. Extras are ignored when Android compares
 * PendingIntents.
 */
package com.norbeto.data.usecases.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.norbeto.R
import com.norbeto.utils.NOTIFICATION_CHANNEL_DEFAULT
import com.norbeto.utils.NOTIFICATION_ID_DEFAULT
import com.norbeto.utils.createNotification
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ScheduleNotification @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun updateOrCreate(
        channelId: String = NOTIFICATION_CHANNEL_DEFAULT,
        notificationId: Int = NOTIFICATION_ID_DEFAULT,
        smallIcon: Int = R.drawable.ic_notification_small,
        title: String,
        text: String,
        color: Int,
        delayMillis: Long
    ) {
        val notification = context.createNotification(channelId, smallIcon, title, text, color)

        val intent = Intent(context, NotificationReceiver::class.java)
        intent.putExtra(NotificationReceiver.NOTIFICATION_ID, notificationId)
        intent.putExtra(NotificationReceiver.NOTIFICATION, notification)
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with this request code and
        // creates a new one carrying the freshly built notification.
        val pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // This index assignment calls AlarmManager.set. Under RTC_WAKEUP, delayMillis is read as
        // an absolute wall-clock time in epoch milliseconds, and the alarm wakes the device.
        alarmManager[AlarmManager.RTC_WAKEUP, delayMillis] = pendingIntent
    }

    fun cancelNotification(
        channelId: String = NOTIFICATION_CHANNEL_DEFAULT,
        notificationId: Int = NOTIFICATION_ID_DEFAULT,
        smallIcon: Int = R.drawable.ic_notification_small,
        title: String,
        text: String,
        color: Int
    ) {
        val notification = context.createNotification(channelId, smallIcon, title, text, color)

        val intent = Intent(context, NotificationReceiver::class.java)
        intent.putExtra(NotificationReceiver.NOTIFICATION_ID, notificationId)
        intent.putExtra(NotificationReceiver.NOTIFICATION, notification)
        // This is built exactly as in updateOrCreate so it matches the scheduled alarm's
        // PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // This only removes the pending alarm; a notification that is already showing stays.
        alarmManager.cancel(pendingIntent)
    }
}
