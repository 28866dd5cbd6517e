package error.handler

/**
 * The three error displays that NetworkErrorHandler2 chooses between.
 */
interface MvpErrorView {
    fun showNoConnectionError()
    fun showServerError()
    fun showGenericError()
}
