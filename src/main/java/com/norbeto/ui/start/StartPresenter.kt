/*
 * Drives the start screen: each time the view attaches it clears the stored scanned asset, and
 * after login it stores the token and state, then loads the user and routes by subscription count.
 * The user fetch runs on the io scheduler and is delivered on the main thread. With one
 * subscription, that subscription is stored as selected before home opens. With several, the
 * subscription selection screen opens; otherwise home opens directly. A failed fetch logs the user
 * out and reports the error. Every subscription is added to compositeDisposable.
 */
package com.norbeto.ui.start

import android.net.Uri

import com.norbeto.BuildConfig
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.User
import com.norbeto.data.usecases.ClearScannedAsset
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import com.norbeto.data.usecases.StoreSelectedSubscription

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class StartPresenter(
    val view: StartView,
    private val getUser: GetUser,
    private val storeAuthToken: StoreAuthToken,
    private val storeAuthState: StoreAuthState,
    private val logoutUser: LogoutUser,
    private val clearScannedSwap: ClearScannedAsset,
    private val storeSelectedSubscription: StoreSelectedSubscription,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<StartView>(view) {

    override fun onAttach() {
        super.onAttach()
        // Runs on every attach, not only the first, so any scanned asset left from an earlier
        // visit is cleared before the screen is used again.
        compositeDisposable += clearScannedSwap.execute().subscribe()
    }

    /**
     * Both values are written before the fetch is started, so getUser always runs after they are
     * set.
     */
    fun storeAuth(token: String, state: String) {
        storeAuthToken.set(token)
        storeAuthState.set(state)

        getUser()
    }

    fun userTappedLogin() {
        getMvpView().startLogin(Uri.parse(BuildConfig.AUTH_ISSUER_URI))
    }

    fun userTappedStartScanner() {
        getMvpView().navigateToScanner()
    }

    /**
     * doOnEvent fires on success and on error alike, so the loader is hidden before either result
     * handler runs.
     */
    fun getUser() {
        getUser.get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ ->
                getMvpView().hideLoader()
            }
            .subscribe(::onGetUserSucceeded, ::onGetUserFailed)
            .let(compositeDisposable::add)
    }

    /**
     * The flags are checked in order, so a user for whom hasOneSubscription is true never reaches
     * the multiple-subscriptions branch.
     */
    private fun onGetUserSucceeded(user: User) {
        when {
            // first() throws on an empty list, so this branch depends on hasOneSubscription
            // implying at least one entry.
            user.hasOneSubscription -> updateSelectedSubscription(user.subscriptions.first())
            user.hasMultipleSubscriptions -> getMvpView().navigateToSelectSubscription()
            else -> getMvpView().navigateToHome()
        }
    }

    private fun updateSelectedSubscription(subscription: Subscription) {
        // Home opens only after the selection is stored. If storing fails, the error is logged
        // and reported to the view, and no navigation happens.
        storeSelectedSubscription(subscription)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                getMvpView()::navigateToHome,
                {
                    Timber.e(it)
                    mvpErrorHandler.handleError(it)
                }
            )
            .also(compositeDisposable::plusAssign)
    }

    /**
     * Logout is started before the error is logged and shown, and its own outcome is not observed
     * here.
     */
    private fun onGetUserFailed(throwable: Throwable) {
        logout()
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }

    private fun logout() {
        compositeDisposable += logoutUser().subscribe()
    }
}
