/*
 * Routes a throwable to the no-connection, server or generic error view.
 */
package error.handler

import com.norbeto.data.error.NetworkError

class NetworkErrorHandler2(private val mvpErrorView: MvpErrorView) {

    fun handleError(throwable: Throwable) {
        when {
            throwable is NetworkError.NoConnectionError -> mvpErrorView.showNoConnectionError()
            // SocketTimeoutError is matched by equality rather than by type.
            throwable is NetworkError.ServerError || throwable == NetworkError.SocketTimeoutError -> mvpErrorView.showServerError()
            else -> mvpErrorView.showGenericError()
        }
    }
}
