/*
 * Turns ConnectivityManager's callbacks into a cold Boolean flow. Each collection registers a
 * default-network callback, sends the current state, and re-checks the active network on every
 * availability change. It unregisters the callback when the collector cancels. Running on
 * ioDispatcher with conflate, a slow collector sees only the latest value.
 */
package com.norbeto.data.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * NetworkMonitor backed by ConnectivityManager: emits the current state, then every change.
 */
class ConnectivityManagerNetworkMonitor(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : NetworkMonitor {

    override val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Without a ConnectivityManager the flow reports offline once and ends.
        if (connectivityManager == null) {
            trySend(false)
            // close() must come before returning, since callbackFlow fails when its block ends
            // with the channel still open and no awaitClose.
            close()
            return@callbackFlow
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The active network's capabilities are re-read rather than trusting the network
                // passed in, so the emitted value reflects internet capability.
                trySend(connectivityManager.isCurrentlyConnected())
            }

            override fun onLost(network: Network) {
                // A lost network can still leave another one active, so this may emit true.
                trySend(connectivityManager.isCurrentlyConnected())
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Sent after registering, so a change between the check and the registration is not
        // missed.
        trySend(connectivityManager.isCurrentlyConnected())
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.flowOn(ioDispatcher).conflate()

    /**
     * Null capabilities, e.g. when there is no active network, count as offline through the ==
     * true check.
     */
    private fun ConnectivityManager.isCurrentlyConnected(): Boolean =
        getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
