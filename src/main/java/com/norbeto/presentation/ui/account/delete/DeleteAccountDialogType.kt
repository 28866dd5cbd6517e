/*
 * Names which dialog the delete-account screen shows; NONE means no dialog.
 */
package com.norbeto.presentation.ui.account.delete

enum class DeleteAccountDialogType {
    GENERIC,
    ACTION,
    BIKE_NOT_RETURNED_ERROR,
    ACTIVE_SUBSCRIPTION_ERROR,
    NONE,
}
