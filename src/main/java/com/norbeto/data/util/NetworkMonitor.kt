package com.norbeto.data.util

import kotlinx.coroutines.flow.Flow

/**
 * Reports whether the device has a network connection.
 */
interface NetworkMonitor {
    val isOnline: Flow<Boolean>
}
