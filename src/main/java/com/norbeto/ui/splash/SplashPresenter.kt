/*
 * Chooses where the app goes after launch. With no stored auth state it sends the user to start;
 * otherwise it fetches the user on the io scheduler and branches on their subscriptions on the
 * main thread. A single subscription is stored as selected before going home, and any fetch or
 * store failure falls back to start.
 */
package com.norbeto.ui.splash

import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetAuthState
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.StoreSelectedSubscription

import com.norbeto.ui.common.get
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SplashPresenter(
    val view: SplashView,
    val getUser: GetUser,
    private val getAuthState: GetAuthState,
    private val storeSelectedSubscription: StoreSelectedSubscription
) : Presenter<SplashView>(view) {

    fun loadUser() {
        val authState = getAuthState.get()
        if (authState != null) {
            // The loader shows on subscribe and hides on success or error, because doOnEvent fires
            // for both.
            compositeDisposable += getUser.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mvpView.showLoader() }
                .doOnEvent { _, _ -> mvpView.hideLoader() }
                .subscribe(::onGetUserSuccess, ::onGetUserFail)
        } else {
            mvpView.navigateToStart()
        }
    }

    private fun onGetUserSuccess(user: User) {
        if (user.hasOneSubscription) {
            // A lone subscription is stored automatically, so the user never sees the picker.
            updateSelectedSubscription(user.subscriptions.first())
        } else if (user.hasMultipleSubscriptions) {
            mvpView.navigateToSelectSubscription()
        } else {
            mvpView.navigateToHome()
        }
    }

    private fun updateSelectedSubscription(subscription: Subscription) {
        // Home opens only after the store completes.
        compositeDisposable += storeSelectedSubscription(subscription)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mvpView::navigateToHome) { throwable ->
                Timber.e(throwable)
                mvpView.navigateToStart()
            }
    }

    private fun onGetUserFail(throwable: Throwable) {
        Timber.e(throwable)
        mvpView.navigateToStart()
    }
}
