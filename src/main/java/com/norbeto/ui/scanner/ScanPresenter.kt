/*
 * Turns a scanned code into an asset load: didScanCode shows the loader, runs GetAsset on the IO
 * scheduler and delivers the outcome on the main thread. On success the view is told the asset
 * loaded; on failure the error is logged and passed to MvpErrorHandler. The loader is hidden in
 * both cases.
 */
package com.norbeto.ui.scanner

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.usecases.GetAsset

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ScanPresenter(
    view: ScanView,
    private val getAsset: GetAsset,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<ScanView>(view) {

    fun didScanCode(code: String) {
        mvpView.showLoader()
        compositeDisposable += getAsset.execute(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView.assetLoaded()
                    mvpView.hideLoader()
                }, {
                    Timber.e(it)
                    mvpErrorHandler.handleError(it)
                    mvpView.hideLoader()
                }
            )
    }
}
