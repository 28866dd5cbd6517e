/*
 * Holds the typed voucher code and redeems it against the user's selected subscription. Text
 * changes store the code, clear the inline error and toggle the button; a click starts a request
 * whose disposable joins compositeDisposable. Results come back on the main thread and become a
 * formatted credit message or an error for the view.
 */
package com.norbeto.ui.account.subscription.redeemvoucher

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.api.responses.voucher.RedeemVoucherResponse
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucherError
import com.norbeto.ui.common.asSingle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Currency
import timber.log.Timber

class RedeemVoucherPresenter(
    private val view: RedeemVoucherView,
    private val redeemVoucher: RedeemVoucher,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<RedeemVoucherView>(view) {

    /**
     * Last typed code; it stays empty until the first text change and is read when the click
     * starts the request.
     */
    private var voucher : String = ""

    fun onVoucherTextChanged(text: String) {
        setVoucher(text)
        mvpView.hideInvalidVoucherError()
        setRedeemButtonStatus(text)
    }

    private fun setRedeemButtonStatus(text: String) {
        // Blank text such as three spaces disables the button; any non-blank text enables it, with
        // no other format check here.
        if (text.isBlank()) {
            view.disableRedeemButton()
        } else {
            view.enableRedeemButton()
        }
    }

    private fun setVoucher(text: String) {
        voucher = text
    }

    fun onRedeemVoucherClicked() {
        redeemVoucher()
    }

    private fun redeemVoucher() {
        // The selected subscription's uuid and the code feed the redeem call; work runs on the io
        // scheduler and results arrive on the main thread. The loader shows on subscribe and hides
        // on either success or error, and a response that is not a RedeemVoucherResponse fails the
        // cast and reaches onRedeemVoucherFail.
        val disposable: Disposable = getSelectedSubscription()
            .flatMapSingle { redeemVoucher.invoke(it.uuid, voucher).asSingle().map { response -> response as RedeemVoucherResponse } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe(this::onRedeemVoucherSuccess, this::onRedeemVoucherFail)
        compositeDisposable.add(disposable)
    }

    private fun onRedeemVoucherSuccess(response: RedeemVoucherResponse) {
        // Uses the default locale's currency format with the response's currency code; a credit of
        // 12.5 in EUR under a US locale gives €12.50.
        val currencyFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            currency = Currency.getInstance(response.currency)
        }
        val formattedAmount = currencyFormat.format(response.credit)
        mvpView.showRedeemVoucherSuccess(formattedAmount)
    }

    private fun onRedeemVoucherFail(throwable: Throwable) {
        Timber.e(throwable)
        // RedeemVoucherError is shown as the inline invalid-code error; any other failure is
        // passed to mvpErrorHandler.
        when (throwable) {
            is RedeemVoucherError -> mvpView.showInvalidVoucherError()
            else -> mvpErrorHandler.handleError(throwable)
        }
    }
}
