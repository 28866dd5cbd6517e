/*
 * Sorts a thrown error into one of three view calls. A missing connection gets its own message.
 * Server errors and socket timeouts share the server message. Any other throwable falls through to
 * the general error.
 */
package com.norbeto.common.mvp

import com.norbeto.data.error.NetworkError
import javax.inject.Inject

class MvpErrorHandler @Inject constructor(
    private val mvpErrorView: MvpErrorView
) {
    fun handleError(throwable: Throwable) {
        with(throwable) {
            when {
                this is NetworkError.NoConnectionError -> mvpErrorView.showNoConnectionError()

                this is NetworkError.ServerError
                        || this == NetworkError.SocketTimeoutError -> mvpErrorView.showServerError()

                else -> mvpErrorView.showGeneralError()
            }
        }
    }
}
