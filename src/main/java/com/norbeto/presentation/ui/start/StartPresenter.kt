/*
 * Saves an auth token and state, then loads the user and picks the next screen from the user's
 * debt and subscription checks. getUser fetches on an io thread, delivers on the main thread, and
 * hands the result to onGetUserSucceeded or onGetUserFailed. A user with a single subscription has
 * it stored before going home. A failed fetch invokes logout and reports the error through the
 * injected handler. Each subscription is added to the compositeDisposable inherited from
 * Presenter.
 */
package com.norbeto.presentation.ui.start

import android.net.Uri

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.ui.common.get

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class StartPresenter @Inject constructor(
        val view: StartView,
        private val getUser: GetUser,
        private val storeAuthToken: StoreAuthToken,
        private val storeAuthState: StoreAuthState,
        private val logoutUser: LogoutUser,
        private val storeSelectedSubscription: StoreSelectedSubscription,
        private val mvpErrorHandler: MvpErrorHandler

) : Presenter<StartView>(view) {

    /**
     * Both setters finish before the fetch starts, because getUser() is called only after they
     * return.
     */
    fun storeAuth(token: String, state: String) {
        storeAuthToken.set(token)
        storeAuthState.set(state)
        getUser()
    }

    fun userTappedLogin() {
        mvpView.startLogin(Uri.parse("https://identity.bikeshare.example/"))
    }

    fun getUser() {
        // doOnEvent runs on both success and error, so the loader is hidden before either callback
        // runs.
        compositeDisposable.add(getUser.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _, _ -> mvpView.hideLoader() }
                .subscribe(::onGetUserSucceeded, ::onGetUserFailed))
    }

    private fun onGetUserSucceeded(user: User) {
        // Branches are tried in order, so bad debt wins. A user with bad debt and one subscription
        // goes to the bad-debt screen, and a user matching none of the three checks goes home.
        when {
            user.hasBadDebt() -> mvpView.navigateToBadDebt()
            user.hasOneSubscription -> updateSelectedSubscription(user.subscriptions.first())
            user.hasMultipleSubscriptions -> mvpView.navigateToSelectSubscription()
            else -> mvpView.navigateToHome()
        }
    }

    /**
     * Home is shown only after the store completes. On failure the error is logged and reported
     * through the error handler.
     */
    private fun updateSelectedSubscription(subscription: Subscription) {
        compositeDisposable += storeSelectedSubscription
                .invoke(subscription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mvpView::navigateToHome) { throwable ->
                    Timber.e(throwable)
                    mvpErrorHandler.handleError(throwable)
                }
    }

    private fun onGetUserFailed(throwable: Throwable) {
        logout()
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }

    private fun logout() {
        logoutUser.invoke()
    }
}
