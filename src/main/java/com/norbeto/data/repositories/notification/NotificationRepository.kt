package com.norbeto.data.repositories.notification

import E7.ChangeAddressUiState

interface NotificationRepository {
    /**
     * Null means no result is pending. The implementation below clears it once read.
     */
    val notificationResult: ChangeAddressUiState?

    fun setNotificationResult(value: ChangeAddressUiState)
}
