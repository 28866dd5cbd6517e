package login

import android.net.Uri
import error.handler.MvpErrorView

/**
 * The start screen as LoginPresenter drives it.
 */
interface StartView : MvpErrorView {
    fun showLoading()
    fun hideLoading()
    fun showBadDebt()
    fun navigateToHome()
    fun navigateToSubscriptionPicker()
    fun openAuthorization(uri: Uri)
}
