/*
 * Logs the user out by clearing the cached user, nulling the auth token and auth state, deleting
 * the Firebase messaging token, and then clearing saved preference entries.
 */
package com.norbeto.data.usecases

import com.google.firebase.messaging.FirebaseMessaging
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository

class LogoutUser(
    private val userRepository: UserRepository,
    private val storeAuthToken: StoreAuthToken,
    private val storeAuthState: StoreAuthState,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) {
    operator fun invoke() {
        userRepository.clearUser()
        storeAuthToken.set(null)
        storeAuthState.set(null)
        revokeFcmToken()
        sharedPreferenceRepository.clearSavedEntries()
    }

    private fun revokeFcmToken() {
        // An exception thrown here is printed and swallowed, so the preference clearing that
        // follows still runs.
        try {
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
