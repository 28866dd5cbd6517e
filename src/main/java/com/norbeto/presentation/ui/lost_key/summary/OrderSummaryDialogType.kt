/*
 * Lists three order summary dialog kinds: GENERIC, LOST_KEY_REQUEST_EXISTS and NONE.
 */
package com.norbeto.presentation.ui.lost_key.summary

enum class OrderSummaryDialogType {
    GENERIC,
    LOST_KEY_REQUEST_EXISTS,
    NONE,
}
