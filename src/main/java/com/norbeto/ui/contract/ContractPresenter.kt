/*
 * Drives the contract screen. reload fetches the selected subscription and passes its first
 * asset's details to the view. getContract downloads the contract file and asks the view to open
 * it. Both run on the io scheduler, deliver on the main thread, and add their subscriptions to
 * compositeDisposable.
 */
package com.norbeto.ui.contract

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.usecases.GetContract
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.utils.imageUrl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ContractPresenter(
    view: ContractView,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val getContract: GetContract,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<ContractView>(view) {

    fun reload() {
        getSubscriptionInfo()
    }

    private fun getSubscriptionInfo(){
        compositeDisposable += getSelectedSubscription.invoke()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ subscription ->
                val subscriptionAsset = subscription.assets.firstOrNull()
                // A subscription with no assets leaves the screen unchanged; only the first asset
                // is ever shown.
                subscriptionAsset?.let{ assetInfo ->
                    mvpView.showSubscriptionInformation(
                        assetInfo.imageUrl(),
                        assetInfo.code,
                        subscription.businessUnitName,
                        assetInfo.assetCategory,
                        subscription.startDate
                    )
                }

            }, { throwable ->
                Timber.e(throwable)
                // Errors loading the subscription go to the shared error handler, unlike download
                // errors below.
                mvpErrorHandler.handleError(throwable)
            })
    }

    fun getContract() {
        compositeDisposable += getContract.invoke()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The loader is shown on subscribe and hidden by doOnEvent on either success or
                // error, before the subscribe callbacks run.
                mvpView.showLoader()
            }
            .doOnEvent { _, _ ->
                mvpView.hideLoader()
            }
            .subscribe({ file ->
                mvpView.openPdf(file)
            },{ throwable ->
                Timber.e(throwable)
                mvpView.showDownloadContractError()
            })
    }

}
