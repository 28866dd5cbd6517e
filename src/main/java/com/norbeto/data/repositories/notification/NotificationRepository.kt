/*
 * Contract for holding a single popup result that can be set and read.
 */
package com.norbeto.data.repositories.notification

import popup.PopupType

interface NotificationRepository {
    val notificationResult: PopupType?

    fun setNotificationResult(value: PopupType)
}
