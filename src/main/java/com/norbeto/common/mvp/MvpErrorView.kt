/*
 * Contract for a view that can show one of three error states.
 */
package com.norbeto.common.mvp

interface MvpErrorView {
    fun showNoConnectionError()
    fun showServerError()
    fun showGeneralError()
}
