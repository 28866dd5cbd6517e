/*
 * Redeems the typed voucher code against the currently selected subscription and maps the outcome
 * onto RedeemVoucherView. A click chains the subscription lookup into the redeem call on an IO
 * thread and shows the loader meanwhile. It delivers success or failure on the main thread.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.api.responses.voucher.RedeemVoucherResponse
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucherError
import com.norbeto.ui.common.asSingle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import timber.log.Timber

class RedeemVoucherPresenter @Inject constructor(
    private val view: RedeemVoucherView,
    private val redeemVoucher: RedeemVoucher,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<RedeemVoucherView>(view) {

    /**
     * Latest input text, read only when redemption starts, so the request uses whatever was typed
     * at click time.
     */
    private var voucher: String = ""

    fun onVoucherTextChanged(text: String) {
        setVoucher(text)
        mvpView.hideInvalidVoucherError()
        setRedeemButtonStatus(text)
    }

    /**
     * Whitespace-only text counts as blank, so "  " keeps the button disabled.
     */
    private fun setRedeemButtonStatus(text: String) {
        if (text.isBlank()) {
            view.disableRedeemButton()
        } else {
            view.enableRedeemButton()
        }
    }

    private fun setVoucher(text: String) {
        this.voucher = text
    }

    fun onRedeemVoucherClicked() {
        redeemVoucher()
    }

    private fun redeemVoucher() {
        // doOnSubscribe runs when subscribe is called, before the IO work. doOnEvent fires once
        // for either a value or an error, so the loader is hidden whichever way the request ends.
        val redeemVoucherDisposable = getSelectedSubscription()
            .flatMapSingle { redeemVoucher(it.uuid, voucher).asSingle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe(this::onRedeemVoucherSuccess, this::onRedeemVoucherFail)
        compositeDisposable.add(redeemVoucherDisposable)
    }

    private fun onRedeemVoucherSuccess(redeemVoucherResponse: RedeemVoucherResponse) {
        // Uses the device locale and the response currency, falling back to euros. For example, a
        // credit of 12.5 in "USD" under a US English locale gives "$12.50".
        val format = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            currency = redeemVoucherResponse.currency?.let { Currency.getInstance(it) } ?: Currency.getInstance("EUR")
        }
        val formattedAmount = format.format(redeemVoucherResponse.credit)
        mvpView.showRedeemVoucherSuccess(formattedAmount)
    }

    private fun onRedeemVoucherFail(throwable: Throwable) {
        Timber.e(throwable)
        // Only RedeemVoucherError is shown as a bad code on the input; anything else goes to the
        // shared handler.
        if (throwable is RedeemVoucherError) {
            mvpView.showInvalidVoucherError()
        } else {
            mvpErrorHandler.handleError(throwable)
        }
    }
}
