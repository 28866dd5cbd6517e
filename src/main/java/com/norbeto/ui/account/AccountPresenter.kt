/*
 * Drives the account screen: on attach it loads the user, the selected subscription and the booked
 * swap blocks together. When the user has several subscriptions, it shows the selected
 * subscription's image and fills the subscription bottom sheet. Most menu clicks go straight to
 * view navigation, while change-payment and subscription switching first run a background lookup.
 * Each Rx chain runs on the io scheduler, delivers on the main thread, reports errors through
 * Timber and mvpErrorHandler, and adds its disposable to compositeDisposable.
 */
package com.norbeto.ui.account

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.ui.common.get
import com.norbeto.utils.imageUrl

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class AccountPresenter(
    private val view: AccountView,
    private val getUser: GetUser,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val getBookedSwapBlocks: GetBookedSwapBlocks,
    private val storeSelectedSubscription: StoreSelectedSubscription,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<AccountView>(view) {

    override fun onAttach() {
        super.onAttach()

        getUserInfo()
    }

    private fun getUserInfo() {
        val getUser = getUser.get()
            .toMaybe()

        val getSelectedSubscription = getSelectedSubscription()
        val getBookedSwapBlocks = getBookedSwapBlocks.get().toMaybe()

        // zip emits only when all three sources succeed. If any one completes empty, no Triple is
        // built and the success callback never runs, but doOnEvent still hides the loader on
        // completion, success or error.
        Maybe.zip(getUser, getSelectedSubscription, getBookedSwapBlocks) { user, subscription, swapBlocks -> Triple(user, subscription, swapBlocks) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe({
                // The Triple holds (user, subscription, swapBlocks), while setupBottomSheet takes
                // the swap blocks before the subscription, hence third then second. With a single
                // subscription, neither the image nor the sheet list is set.
                if (it.first.hasMultipleSubscriptions) {
                    setupBottomSheet(it.first, it.third, it.second)
                }
            }, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            }).also { compositeDisposable += it }
    }

    private fun setupBottomSheet(user: User, bookedSwapBlocks: List<BookedSwapBlock>, selectedSubscription: Subscription) {
        showSelectedSubscriptionImage(selectedSubscription)

        val subscriptions = createBottomSheetSubscriptions(selectedSubscription, user, bookedSwapBlocks)

        mvpView.setSubscriptions(subscriptions)
    }

    fun onProfileClicked() {
        mvpView.navigateToProfile()
    }

    fun onChangePasswordClicked() {
        mvpView.navigateToChangePassword()
    }

    fun onNotificationSettingsClicked() {
        mvpView.navigateToNotificationSettings()
    }

    fun onChangePaymentClicked() {
        // If no subscription is selected, the Maybe completes empty and no navigation happens.
        getSelectedSubscription()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val changePaymentUrl = getChangePaymentUrl(it.uuid)

                mvpView.navigateToChangePayment(changePaymentUrl)
            }, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            }).also { compositeDisposable += it }
    }

    fun onRedeemVoucherClicked() {
        mvpView.navigateToRedeemVoucher()
    }

    fun onBottomSheetAddSubscriptionClicked() {
    }

    fun onBottomSheetSubscriptionClicked(subscriptionId: String) {
        updateSelectedSubscription(subscriptionId)
    }

    private fun updateSelectedSubscription(subscriptionId: String) {
        // The id is looked up in the user's freshly loaded subscription list. If none matches,
        // first throws inside the lambda, and the error reaches the error callback instead of
        // navigateToHome.
        getUser.get()
            .flatMapCompletable { user -> storeSelectedSubscription.invoke(user.subscriptions.first { it.uuid == subscriptionId }) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mvpView.navigateToHome() }, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            })
            .also { compositeDisposable += it }
    }

    fun onSelectedSubscriptionImageClicked() {
        mvpView.openBottomSheet()
    }

    fun onInvoicesClicked() {
        mvpView.navigateToInvoices()
    }

    private fun createBottomSheetSubscriptions(selectedSubscription: Subscription, user: User, bookedSwapBlocks: List<BookedSwapBlock>): List<com.norbeto.ui.selectsubscription.bottomsheet.adapter.Subscription> {
        // Builds one sheet entry per user subscription, in the same order. Example: subscription A
        // has assets, subscription B has none, and there is one swap block whose
        // subscriptionNumber equals A's. A then gets hasPlannedSwap true plus its first asset's
        // image, code and category. B gets isPendingDelivery true, a null image, and empty code
        // and category.
        return user.subscriptions.map { subscription ->
            val bookedSwapBlock = bookedSwapBlocks.firstOrNull { it.subscriptionNumber == subscription.subscriptionNumber }

            val firstAsset = subscription.assets.firstOrNull()

            com.norbeto.ui.selectsubscription.bottomsheet.adapter.Subscription(
                subscriptionId = subscription.uuid,
                imageUrl = firstAsset?.imageUrl(),
                businessUnit = subscription.businessUnitName,
                assetCode = firstAsset?.code ?: "",
                assetCategory = firstAsset?.assetCategory ?: "",
                hasPlannedSwap = bookedSwapBlock != null,
                isCurrentlySelectedSubscription = selectedSubscription.uuid == subscription.uuid,
                isPendingDelivery = subscription.assets.isEmpty()
            )
        }
    }

    private fun showSelectedSubscriptionImage(subscription: Subscription) {
        // A subscription without assets yields a null URL, which the view's nullable parameter
        // accepts.
        val firstAsset = subscription.assets.firstOrNull()
        val selectedSubscriptionImageUrl = firstAsset?.imageUrl()
        mvpView.showSelectedSubscriptionImageUrl(selectedSubscriptionImageUrl)
    }

    private fun getChangePaymentUrl(subscriptionId: String): String {
        // The subscription uuid is inserted as a path segment exactly as given, without encoding.
        return "https://account.bikerental.example/subscriptions/$subscriptionId/changepayment"
    }
}
