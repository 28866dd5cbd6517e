/*
 * Dialog callbacks in one object; DefaultDialog takes only onDismiss and onPositive from it.
 */
package com.norbeto.presentation.components.dialog

interface DialogActions {
    fun onDismiss()
    fun onPositive()
    fun onNegative()
}
