/*
 * Presenter that picks which menu variant the view builds and handles logout, chat and customer id
 * lookups. Each use case result is passed to the view. Most chains run on the io scheduler and
 * deliver on the main thread. All subscriptions go into compositeDisposable from Presenter, which
 * ties them to the presenter's lifecycle. requestMenu combines the user and two subscription
 * checks into one decision.
 */
package com.norbeto.ui.base.menu

import com.norbeto.R
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.UserIsLoggedIn
import com.norbeto.ui.common.get
import com.norbeto.ui.common.getAsset
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

open class BaseMenuPresenter(
    view: BaseMenuView,
    private val getUser: GetUser,
    private val userIsLoggedIn: UserIsLoggedIn,
    private val logoutUser: LogoutUser,
    private val getSelectedSubscription: GetSelectedSubscription
) : Presenter<BaseMenuView>(view) {

    override fun onAttach() {
        super.onAttach()
        // The customer id is fetched only for logged-in users. getCustomerUserId repeats the
        // check.
        if (userIsLoggedIn()) {
            getCustomerUserId()
        }
    }

    fun onLogoutConfirmedClicked() {
        logout()
    }

    private fun logout() {
        // logoutUser runs on io. The view hears onLoggedOut only on success; errors are only
        // logged.
        compositeDisposable.add(Completable.fromAction { logoutUser() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView.onLoggedOut()
            }) {
                Timber.e(it)
            })
    }

    private fun getCustomerUserId() {
        if (userIsLoggedIn()) {
            compositeDisposable += getUser.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(2, TimeUnit.SECONDS)
                .subscribe({
                    mvpView.onCustomerUserIdRetrieved(it.customerUserId)
                }) {
                    Timber.e(it)
                }
        }
    }

    fun requestChat() {
        // No schedulers are set, so this runs and delivers on whatever thread getUser emits on.
        // Any failure shows load_user_error_message.
        compositeDisposable.add(getUser.get()
            .map(this::getEnglishNameForUsersCountry)
            .subscribe({ selectedDepartment ->
                mvpView.openChat(selectedDepartment)
            }, {
                mvpView.showError(R.string.load_user_error_message)
            }))
    }

    /**
     * Example: a user whose country is "DE" gives "Germany", because the name is always rendered
     * in English.
     */
    fun getEnglishNameForUsersCountry(user: User): String {
        return Locale("en").let { locale ->
            Locale("", user.country).getDisplayCountry(locale)
        }
    }

    fun requestMenu() {
        if (userIsLoggedIn()) {
            // zip waits for all three sources. If any fails, nothing is shown and the error is
            // only logged.
            compositeDisposable += Single.zip(
                getUser.get(),
                getSelectedSubscription().isEmpty(),
                getSelectedSubscription.getAsset().isEmpty(),
                { user: User, isEmpty: Boolean, hasContract: Boolean ->
                    Triple(user, isEmpty, hasContract)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ triple ->
                    val user = triple.first
                    val selectionEmpty = triple.second
                    val hasContract = triple.third
                    // The branch order decides the menu. An empty selection with subscriptions
                    // wins, even when hasContract is true. With no subscriptions, the
                    // no-subscriptions menu follows. Only then does hasContract, the asset isEmpty
                    // result, give the no-contract menu.
                    when {
                        selectionEmpty && user.subscriptions.isNotEmpty() -> {
                            mvpView.createSelectSubscriptionMenu()
                        }
                        user.subscriptions.isEmpty() -> {
                            mvpView.createNoSubscriptionsMenu()
                        }
                        hasContract -> {
                            mvpView.createNoContractMenu()
                        }
                        else -> {
                            mvpView.createFullMenu()
                        }
                    }
                }) {
                    Timber.e(it)
                }
        } else {
            // Runs synchronously, with no data loaded.
            mvpView.createNotLoggedInMenu()
        }
    }
}
