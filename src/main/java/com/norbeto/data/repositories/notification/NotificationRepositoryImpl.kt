package com.norbeto.data.repositories.notification

import E7.ChangeAddressUiState

class NotificationRepositoryImpl : NotificationRepository {

    private var _showNotification: ChangeAddressUiState? = null

    private fun clearNotificationResult() {
        _showNotification = null
    }

    // Reading the result consumes it.
    override val notificationResult: ChangeAddressUiState?
        get() {
            // Keep the value before clearing it. A second read returns null until a new result is
            // set.
            val temp = _showNotification
            clearNotificationResult()
            return temp
        }

    /**
     * Overwrites any unread result, so only the latest one is kept.
     */
    override fun setNotificationResult(value: ChangeAddressUiState) {
        _showNotification = value
    }
}
