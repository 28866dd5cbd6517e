/*
 * Keeps the latest Firebase Cloud Messaging registration token in shared preferences through the
 * Hilt-injected repository. Incoming messages are received but not handled.
 */
package com.norbeto.data.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norbeto.data.repositories.SharedPreferenceRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.log.Logger

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    override fun onNewToken(token: String) {
        Logger.logDebug("Refreshed token")
        // Saves the new token first and then resets the synced flag to false, so the stored state
        // marks this token as not yet synced.
        sharedPreferenceRepository.saveFirebaseTokenId(token)
        // FCM registration token has been refreshed.
        sharedPreferenceRepository.saveIsFirebaseTokenSynced(false)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Not used so far
    }

}
