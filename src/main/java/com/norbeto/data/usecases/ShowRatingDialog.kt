/*
 * Shows the rating dialog at most once, using two SharedPreferences flags: it returns true only if
 * a reservation is flagged and the dialog has not been shown yet, and marks it shown on that call.
 */
package com.norbeto.data.usecases

import android.content.SharedPreferences

class ShowRatingDialog(private val sharedPreferences: SharedPreferences) {

    fun get(): Boolean {
        val isRatingDialogShown = sharedPreferences.getBoolean(SHARED_PREFS_IS_RATING_DIALOG_SHOWN, false)
        val isReservationMade = sharedPreferences.getBoolean(SHARED_PREFS_IS_RESERVATION_MADE, false)

        // Example: reservation flagged and dialog not shown gives true and sets the flag, so a
        // second call returns false.
        return if (isRatingDialogShown || !isReservationMade) {
            false
        } else {
            sharedPreferences.edit().putBoolean(SHARED_PREFS_IS_RATING_DIALOG_SHOWN, true).apply()
            true
        }
    }

    companion object {
        private const val SHARED_PREFS_IS_RATING_DIALOG_SHOWN =
            "ShowRatingDialog.PARAM_IS_RATING_DIALOG_SHOWN"
        /**
         * Public, unlike the shown flag; this class only reads it.
         */
        const val SHARED_PREFS_IS_RESERVATION_MADE =
            "ShowRatingDialog.PARAM_IS_RESERVATION_MADE"
    }
}
