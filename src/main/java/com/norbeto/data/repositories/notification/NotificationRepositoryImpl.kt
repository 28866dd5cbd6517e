/*
 * Keeps at most one pending popup result in memory. Setting it overwrites any unread value.
 * Reading it returns the value and resets the field to null, so a second read gets null until the
 * next set.
 */
package com.norbeto.data.repositories.notification

import popup.PopupType

class NotificationRepositoryImpl : NotificationRepository {

    private var _showNotification: PopupType? = null

    private fun clearNotificationResult() {
        _showNotification = null
    }

    // Reading the result consumes it.
    override val notificationResult: PopupType?
        get() {
            val temp = _showNotification
            clearNotificationResult()
            return temp
        }

    override fun setNotificationResult(value: PopupType) {
        _showNotification = value
    }
}
