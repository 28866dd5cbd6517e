/*
 * Drives the login screen by watching the user flow after auth values are stored and routing the
 * view by account state. Collection runs on the main dispatcher in a scope the presenter owns, so
 * clearScope must be called when the view goes away. Loading results show a spinner. Errors log
 * out and go to the network error handler. Successes track the user and then choose bad-debt,
 * subscription-picker or home navigation.
 */
package login

import analytics.user.NewRelicUserTracker
import android.net.Uri
import app.config.RequestResult
import app.log.Logger
import com.norbeto.BuildConfig
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import com.norbeto.data.usecases.StoreSelectedSubscription
import error.handler.BasePresenter
import error.handler.NetworkErrorHandler2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginPresenter(
    view: StartView,
    private val getUser: GetUser,
    private val storeAuthToken: StoreAuthToken,
    private val storeAuthState: StoreAuthState,
    private val logoutUser: LogoutUser,
    private val storeSelectedSubscription: StoreSelectedSubscription,
    private val crashlyticsCustomKey: NewRelicUserTracker,
    private val mvpErrorHandler: NetworkErrorHandler2
) : BasePresenter<StartView>(view) {

    /**
     * The scope has its own Job, so cancelling it stops only this presenter's work; after
     * clearScope, later launches from observeUser never run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    private fun observeUser() {
        scope.launch {
            // The collector stays active, so each later result runs the routing again.
            getUser.getUserWithFlow().collect(UserStateCollector())
        }
    }

    private inner class UserStateCollector : FlowCollector<RequestResult<User>> {

        override suspend fun emit(value: RequestResult<User>) {
            when (value) {
                is RequestResult.Loading -> view.showLoading()
                is RequestResult.Success -> {
                    view.hideLoading()
                    handleUser(value.data)
                }
                is RequestResult.Error -> {
                    view.hideLoading()
                    handleError(value.throwable)
                }
            }
        }
    }

    private fun logout() {
        logoutUser()
    }

    private fun handleError(error: Throwable) {
        // Any failure to load the user logs out before the error is logged and reported.
        logout()

        Logger.logThrowable(error)
        mvpErrorHandler.handleError(error)
    }

    private fun handleUser(user: User) {
        crashlyticsCustomKey.trackUser(user)
        // Branch order matters: bad debt wins over any subscription count, a single subscription
        // is stored before home opens, and a user matching none of the checks also goes home.
        when {
            user.hasBadDebt() -> {
                view.showBadDebt()
            }
            user.hasOneSubscription -> {
                storeSelectedSubscription.store(user.subscriptions.first())
                view.navigateToHome()
            }
            user.hasMultipleSubscriptions -> {
                view.navigateToSubscriptionPicker()
            }
            else -> view.navigateToHome()
        }
    }

    fun clearScope() {
        scope.cancel()
    }

    /**
     * Stores both values first, then starts observing; each call launches another collector in the
     * same scope.
     */
    fun saveAuth(authToken: String, authState: String) {
        storeAuthToken.set(authToken)
        storeAuthState.set(authState)
        observeUser()
    }

    fun openAuthIssuer() {
        // The issuer address comes from build configuration and is handed to the view to open.
        val url = Uri.parse(BuildConfig.AUTH_ISSUER_URI)
        view.openAuthorization(url)
    }
}
