/*
 * Stores user, token and UI-flag values in one SharedPreferences instance under fixed keys, with a
 * getter and a setter for each value. Writes go through apply, so they are queued asynchronously
 * and not committed before the call returns. Subscriptions are kept as Gson JSON strings.
 * getBooleanFlowForKey turns any boolean key into a Flow that follows later changes, and
 * clearSavedEntries resets the per-user entries.
 */
package com.norbeto.data.repositories

import android.content.SharedPreferences
import com.google.gson.Gson
import com.norbeto.data.api.responses.user.Subscription
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class SharedPreferenceRepository(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val PREF_FIREBASE_TOKEN_ID = "PREF_FIREBASE_TOKEN_ID"
        private const val PREF_IS_FIREBASE_TOKEN_SYNCED = "PREF_IS_FIREBASE_TOKEN_SYNCED"

        private const val PREF_SELECTED_SUBSCRIPTION = "PREF_SELECTED_SUBSCRIPTION"

        private const val PREF_USER_EMAIL = "PREF_USER_EMAIL"
        private const val PREF_USER_COUNTRY_CODE = "PREF_USER_COUNTRY_CODE"
        private const val PREF_USER_LOCALE = "PREF_USER_LOCALE"

        private const val PREF_SHOW_HOME_SUCCESS_POP_UP = "PREF_SHOW_HOME_SUCCESS_POP_UP"
        private const val PREF_SHOW_CHECKUP_POP_UP = "PREF_SHOW_CHECKUP_POP_UP"
        private const val PREF_SHOW_APPOINTMENT_PLANNED_POP_UP = "PREF_SHOW_APPOINTMENT_PLANNED_POP_UP"
        private const val PREF_SHOW_UPGRADE_DOWNGRADE_PROMOTION = "PREF_SHOW_UPGRADE_DOWNGRADE_PROMOTION"
        private const val PREF_SHOW_NOTIFICATION_PERMISSION_REQUEST = "PREF_SHOW_NOTIFICATION_PERMISSION_REQUEST"
        private const val PREF_SHOW_IN_APP_RATING_DIALOG = "PREF_SHOW_IN_APP_RATING_DIALOG"
        /**
         * This is the only public key, so it is the only one that code outside this class can
         * name, for example when passing it to getBooleanFlowForKey.
         */
        const val PREF_YOU_ROCK_DIALOG = "PREF_YOU_ROCK_DIALOG"
    }

    fun showAppointmentPlannedBanner(): Boolean {
        return sharedPreferences.getBoolean(PREF_SHOW_APPOINTMENT_PLANNED_POP_UP, false)
    }

    fun showAppointmentPlannedBanner(checkUpPreference: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_SHOW_APPOINTMENT_PLANNED_POP_UP, checkUpPreference).apply()
    }

    /**
     * Resets the Firebase sync flag to false and removes the subscription, user, banner and
     * promotion entries. The Firebase token and the checkup, notification-permission,
     * in-app-rating and you-rock values are kept. All the removals share one editor, so each apply
     * commits every removal queued so far.
     */
    fun clearSavedEntries() {
        val editor = sharedPreferences.edit()
        saveIsFirebaseTokenSynced(false)
        editor.remove(PREF_SELECTED_SUBSCRIPTION).apply()
        editor.remove(PREF_USER_EMAIL).apply()
        editor.remove(PREF_USER_COUNTRY_CODE).apply()
        editor.remove(PREF_USER_LOCALE).apply()
        editor.remove(PREF_SHOW_HOME_SUCCESS_POP_UP).apply()
        editor.remove(PREF_SHOW_APPOINTMENT_PLANNED_POP_UP).apply()
        editor.remove(PREF_SHOW_UPGRADE_DOWNGRADE_PROMOTION).apply()
    }

    /**
     * Emits the stored boolean for keyForBoolean, then the new value each time that key is
     * written, or false once the key has been removed. The listener is registered before the
     * initial read, so a write that lands in between is still delivered.
     */
    fun getBooleanFlowForKey(keyForBoolean: String) = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == keyForBoolean) {
                // trySend is used because the listener is a plain callback, not a coroutine; the
                // unlimited buffer below means a value is not dropped for lack of capacity.
                trySend(sharedPreferences.getBoolean(keyForBoolean, false))
            }
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

        // An absent key emits nothing at first, so collectors see no value until the key is first
        // written, rather than a default false.
        if (sharedPreferences.contains(keyForBoolean)) {
            val subscription = sharedPreferences.getBoolean(keyForBoolean, false)
            send(subscription)
        }
        // Keeps the flow open until the collector cancels, then unregisters the listener so it
        // stops firing.
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.UNLIMITED)

    fun getFirebaseTokenId(): String? {
        return sharedPreferences.getString(PREF_FIREBASE_TOKEN_ID, null)
    }

    /**
     * Returns null when nothing was saved, since Gson maps a null JSON string to null; otherwise
     * it reads back the JSON written by saveSelectedSubscription.
     */
    fun getSelectedSubscription(): Subscription? {
        val selectedSubscriptionAsString = sharedPreferences.getString(PREF_SELECTED_SUBSCRIPTION, null)
        return Gson().fromJson(selectedSubscriptionAsString, Subscription::class.java)
    }

    fun getUserCountryCode(): String? {
        return sharedPreferences.getString(PREF_USER_COUNTRY_CODE, null)
    }

    fun getUserEmail(): String? {
        return sharedPreferences.getString(PREF_USER_EMAIL, null)
    }

    fun getUserLocale(): String? {
        return sharedPreferences.getString(PREF_USER_LOCALE, null)
    }

    fun isFirebaseTokenSynced(): Boolean {
        return sharedPreferences.getBoolean(PREF_IS_FIREBASE_TOKEN_SYNCED, false)
    }

    fun saveFirebaseTokenId(tokenId: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PREF_FIREBASE_TOKEN_ID, tokenId).apply()
    }

    fun saveIsFirebaseTokenSynced(isFirebaseTokenSynced: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_IS_FIREBASE_TOKEN_SYNCED, isFirebaseTokenSynced).apply()
    }

    fun saveSelectedSubscription(subscription: Subscription) {
        val editor = sharedPreferences.edit()

        editor.putString(
            PREF_SELECTED_SUBSCRIPTION, Gson().toJson(subscription)
        ).apply()
    }

    /**
     * The checkup banner value is stored as a String, not a Boolean, and is read back by
     * showCheckupAppliedBanner, which gives null when it is unset.
     */
    fun saveShowCheckupAppliedBanner(checkUpPreference: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PREF_SHOW_CHECKUP_POP_UP, checkUpPreference).apply()
    }

    fun saveShowOfferAppliedBanner(show: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_SHOW_HOME_SUCCESS_POP_UP, show).apply()
    }

    fun saveUserCountryCode(countryCode: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PREF_USER_COUNTRY_CODE, countryCode).apply()
    }

    fun saveUserEmail(email: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PREF_USER_EMAIL, email).apply()
    }

    /**
     * Keeps only the part before the first hyphen, so "de-CH" is stored as "de"; a null locale is
     * stored as "en".
     */
    fun saveUserLocale(userLocale: String?) {
        val editor = sharedPreferences.edit()
        val userLocaleParts = userLocale?.split("-")
        editor.putString(PREF_USER_LOCALE, if (userLocaleParts.isNullOrEmpty()) "en" else userLocaleParts[0]).apply()
    }

    fun shouldShowInAppRatingDialog(): Boolean {
        return sharedPreferences.getBoolean(PREF_SHOW_IN_APP_RATING_DIALOG, false)
    }

    fun shouldShowYouRockDialog(): Boolean {
        return sharedPreferences.getBoolean(PREF_YOU_ROCK_DIALOG, false)
    }

    fun showCheckupAppliedBanner(): String? {
        return sharedPreferences.getString(PREF_SHOW_CHECKUP_POP_UP, null)
    }

    fun showInAppRatingDialog(showOrNot: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_SHOW_IN_APP_RATING_DIALOG, showOrNot).apply()
    }

    fun showNotificationPermissionRequest(): Boolean {
        // Defaults to true, so the request is shown until updateNotificationPermissionRequest
        // stores false. showUpgradeDownGradePromotion below also defaults to true, while the other
        // flags default to false.
        return sharedPreferences.getBoolean(PREF_SHOW_NOTIFICATION_PERMISSION_REQUEST, true)
    }

    fun showOfferAppliedBanner(): Boolean {
        return sharedPreferences.getBoolean(PREF_SHOW_HOME_SUCCESS_POP_UP, false)
    }

    fun showUpgradeDownGradePromotion(): Boolean {
        return sharedPreferences.getBoolean(PREF_SHOW_UPGRADE_DOWNGRADE_PROMOTION, true)
    }

    fun showYouRockDialog(show: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_YOU_ROCK_DIALOG, show).apply()
    }

    fun updateNotificationPermissionRequest(show: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_SHOW_NOTIFICATION_PERMISSION_REQUEST, show).apply()
    }

    fun updateUpgradeDownGradePromotion(show: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_SHOW_UPGRADE_DOWNGRADE_PROMOTION, show).apply()
    }
}
