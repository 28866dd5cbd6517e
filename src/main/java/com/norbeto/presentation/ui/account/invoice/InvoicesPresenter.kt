/*
 * Loads the invoices, turns them into one flat list of year headers each followed by that year's
 * invoices, and drives the view's year filter and list. onAttach starts the load. The success
 * handler stores the year set and the full list, and later filter changes read those instead of
 * loading again. Both requests run on the io scheduler, report on the main thread and join the
 * shared composite disposable.
 */
package com.norbeto.presentation.ui.account.invoice

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.models.Invoice
import com.norbeto.data.usecases.GetInvoicePdf
import com.norbeto.data.usecases.invoice.GetInvoices
import com.norbeto.presentation.ui.account.invoice.adapter.Header
import com.norbeto.presentation.ui.account.invoice.adapter.InvoiceItem
import com.norbeto.presentation.ui.account.invoice.adapter.Invoice as AdapterInvoice
import com.norbeto.ui.common.asSingle
import com.norbeto.utils.getParseYear
import com.norbeto.utils.parseMonth

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class InvoicesPresenter @Inject constructor(
    val view: InvoicesView,
    private val getInvoices: GetInvoices,
    private val getInvoicePdf: GetInvoicePdf,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<InvoicesView>(view) {

    companion object {
        /**
         * Filter value meaning no year filter; it comes first in the filter set and is selected
         * after each load.
         */
        const val ALL_YEARS = -1
    }

    private var filterItems = setOf<Int>()
    /**
     * Both are empty until a load succeeds, so an earlier filter change shows nothing, or only a
     * header.
     */
    private var invoiceItems = listOf<InvoiceItem>()

    override fun onAttach() {
        super.onAttach()

        getInvoices()
    }

    private fun getInvoices() {
        compositeDisposable += getInvoices.invoke().asSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe(::onGetInvoicesSuccess, ::onGetInvoicesFail)
    }

    private fun onGetInvoicesSuccess(invoices: List<Invoice>) {
        // This local shadows the field, which gets the year set inside also. groupBy keeps years
        // in order of first appearance, so two invoices of one year and one of another flatten to
        // header, invoice, invoice, header, invoice.
        val filterItems = invoices
            .groupBy { it.date.getParseYear() }
            .also {
                this.filterItems = setOf(ALL_YEARS) + it.keys
            }
            .map { entry ->
                listOf(Header(entry.key)) + entry.value.map { it.toAdapterInvoice() }
            }
            .flatten()

        invoiceItems = filterItems

        with(mvpView) {
            showFilters(this@InvoicesPresenter.filterItems)
            showInvoices(filterItems)
            showSelectedFilter(ALL_YEARS)
        }
    }

    private fun Invoice.toAdapterInvoice() = AdapterInvoice(
        date.parseMonth(),
        date.getParseYear(),
        currency,
        totalAmount,
        pdfUrl
    )

    private fun onGetInvoicesFail(throwable: Throwable) {
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }

    fun onSelectedFilterInputChanged(selectedFilter: Int) {
        filterInvoices(selectedFilter)
    }

    private fun filterInvoices(selectedFilter: Int) {
        if (selectedFilter == ALL_YEARS) {
            mvpView.showInvoices(invoiceItems)
        } else {
            invoiceItems
                .filterIsInstance(AdapterInvoice::class.java)
                .filter { it.year == selectedFilter }
                .let {
                    listOf(Header(selectedFilter)) + it
                }
                .also {
                    mvpView.showInvoices(it)
                }
        }

        mvpView.showSelectedFilter(selectedFilter)
    }

    fun onDownloadClicked(invoiceId: String, pdfUrl: String) {
        compositeDisposable += getInvoicePdf(invoiceId, pdfUrl).asSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe({ mvpView.openPdf(it) }) { error ->
                Timber.e(error)
                mvpView.showDownloadPdfError()
            }
    }

}
