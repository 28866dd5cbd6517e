/*
 * Receives the broadcast that the alarm fires and posts the Notification packed in its extras
 * under the id sent with it, after making sure the notification channel exists.
 */
package com.norbeto.data.usecases.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

class NotificationReceiver : BroadcastReceiver() {
    companion object {
        const val NOTIFICATION = "notification"
        const val NOTIFICATION_ID = "notification_id"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created before posting, so it exists whenever the alarm fires.
        context.ensureNotificationChannelExists()
        // Android 13 and later use the typed getter; older versions read a raw Parcelable and cast
        // it, giving null on a wrong type.
        val notification =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(NOTIFICATION, Notification::class.java)
            } else {
                intent?.getParcelableExtra<Parcelable>(NOTIFICATION) as? Notification
            }

        // A missing id extra defaults to 0; id is null only when the intent is null, and then
        // nothing is posted.
        val id = intent?.getIntExtra(NOTIFICATION_ID, 0)

        if (id != null) {
            notificationManager.notify(id, notification)
        }
    }
}
