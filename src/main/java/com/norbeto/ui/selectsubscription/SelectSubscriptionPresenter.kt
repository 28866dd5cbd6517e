/*
 * Loads the user's subscriptions together with booked swap blocks, turns them into grid items, and
 * stores the one the user picks. Each attach first clears the stored selection and only starts
 * loading once that completes. Work runs on the io scheduler with results delivered on the Android
 * main thread; errors are logged with Timber and passed to MvpErrorHandler. Subscriptions go into
 * compositeDisposable, owned by the base Presenter.
 */
package com.norbeto.ui.selectsubscription

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.api.responses.user.Subscription as ApiSubscription
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.ui.common.get
import com.norbeto.ui.selectsubscription.adapter.Subscription
import com.norbeto.utils.imageUrl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SelectSubscriptionPresenter(
    view: SelectSubscriptionView,
    private val getUser: GetUser,
    private val getBookedSwapBlocks: GetBookedSwapBlocks,
    private val storeSelectedSubscription: StoreSelectedSubscription,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<SelectSubscriptionView>(view) {

    override fun onAttach() {
        super.onAttach()
        clearSelectedSubscription()
    }

    private fun clearSelectedSubscription() {
        compositeDisposable += storeSelectedSubscription.clear()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadSubscriptionsAndPlannedSwaps() }
    }

    private fun loadSubscriptionsAndPlannedSwaps() {
        // zipWith waits for both the user and the booked swaps; if either fails, the whole load
        // fails and the error handler runs.
        compositeDisposable += getUser.get().zipWith(
            getBookedSwapBlocks.get(),
            BiFunction<User, List<BookedSwapBlock>, List<Subscription>> { user, swaps ->
                createSelectSubscriptionItems(user.subscriptions, swaps)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe({ subscriptions ->
                mvpView.showSelectSubscriptions(subscriptions)
            }, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            })
    }

    private fun createSelectSubscriptionItems(apiSubscriptions: List<ApiSubscription>, swaps: List<BookedSwapBlock>): List<Subscription> {
        return apiSubscriptions.map { subscription ->
            val plannedSwap = swaps.find { it.subscriptionId == subscription.uuid }
            // Only the first asset feeds the image, code and category; with no assets these become
            // null or empty and the last flag is true.
            val asset = subscription.assets.firstOrNull()
            Subscription(
                subscription.uuid,
                asset?.imageUrl(),
                subscription.businessUnitName,
                asset?.code.orEmpty(),
                asset?.assetCategory.orEmpty(),
                plannedSwap != null,
                subscription.assets.isEmpty()
            )
        }
    }

    fun onSubscriptionClicked(subscriptionId: String) {
        updateSelectedSubscription(subscriptionId)
    }

    private fun updateSelectedSubscription(subscriptionId: String) {
        // Navigation to home happens only after the selection has been stored successfully.
        compositeDisposable += storeSelectedSubscription(subscriptionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mvpView::navigateToHome, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            })
    }

    fun onAddSubscriptionClicked() {}
}
