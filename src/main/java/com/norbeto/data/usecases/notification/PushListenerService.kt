/*
 * Turns Firebase Cloud Messaging pushes into a local notification, letting the Zendesk Chat push
 * provider parse the payload to pick the title and text. New FCM tokens are registered with the
 * same provider. On Android O and later, the channel is created on every message, before posting.
 */
package com.norbeto.data.usecases.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norbeto.R
import com.norbeto.utils.color

import zendesk.chat.Chat
import zendesk.chat.PushData

class PushListenerService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setColor(color(R.color.colorPrimary))

        // Channels exist only from API 26; re-creating an existing channel ID keeps its current
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance)

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
            notificationManager.createNotificationChannel(channel)
        }
        // Either provider call may yield null, leaving notificationData null so the else branch
        // applies.
        val notificationData = Chat.INSTANCE.providers()?.pushNotificationsProvider()
            ?.processPushNotification(remoteMessage.data)

        // Any other type, or null data, posts the notification without a title or text.
        when (notificationData?.type) {
            PushData.Type.MESSAGE -> {
                notificationBuilder.setContentTitle(getString(R.string.chat_notification_new_title))
                notificationBuilder.setContentText(getString(R.string.chat_notification_new_body))
            }
            PushData.Type.END -> {
                notificationBuilder.setContentTitle(getString(R.string.chat_notification_end_title))
                notificationBuilder.setContentText(getString(R.string.chat_notification_end_body))
            }
            else -> {}
        }

        // Every notification uses one ID, so each push replaces the previous one instead of
        // stacking.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Chat.INSTANCE.providers()?.pushNotificationsProvider()?.registerPushToken(token)
    }

    companion object {
        /**
         * Set once when the class loads by truncating the millisecond clock to Int, so it differs
         * between process starts but stays fixed within one.
         */
        private val NOTIFICATION_ID = System.currentTimeMillis().toInt()
        private const val NOTIFICATION_CHANNEL_ID = "PushListenerService.CHANNEL_ID"
        private const val NOTIFICATION_CHANNEL_NAME = "PushListenerService.CHANNEL_NAME"
    }
}
