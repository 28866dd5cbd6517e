/*
 * Contract for turning a thrown error into a dialog whose positive action runs the given callback.
 */
package com.norbeto.presentation.ui.base

interface NetworkErrorView {
    fun handleError(error: Throwable, cb: () -> Unit)

    fun showGeneralError(cb: () -> Unit)

    fun showServerError(cb: () -> Unit)

    fun showNoConnectionError(cb: () -> Unit)
}
