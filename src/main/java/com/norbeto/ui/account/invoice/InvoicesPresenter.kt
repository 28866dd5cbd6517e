/*
 * Loads the invoices when the view attaches and turns them into one flat list in which each year's
 * header row is followed by that year's invoice rows. It caches that list and the set of year
 * filters, and pushes both to InvoicesView. Choosing a filter rebuilds the shown list from the
 * cache without loading again. Both the load and the PDF download run on the io scheduler, deliver
 * on the main thread, show the loader while running, and are added to compositeDisposable.
 */
package com.norbeto.ui.account.invoice

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.models.Invoice
import com.norbeto.data.usecases.GetInvoicePdf
import com.norbeto.data.usecases.invoice.GetInvoices
import com.norbeto.ui.account.invoice.adapter.Header
import com.norbeto.ui.account.invoice.adapter.InvoiceItem
import com.norbeto.ui.common.asSingle
import com.norbeto.utils.getParseYear
import com.norbeto.utils.parseMonth

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class InvoicesPresenter(val view: InvoicesView,
        private val getInvoices: GetInvoices,
        private val getInvoicePdf: GetInvoicePdf,
        private val mvpErrorHandler: MvpErrorHandler
) : Presenter<InvoicesView>(view) {

    companion object {
        // Filter value that shows the invoices of every year
        const val ALL_YEARS = -1
    }

    /**
     * Both fields stay empty until the first successful load, so filtering before then shows no
     * invoice rows.
     */
    private var filterItems: Set<Int> = setOf()
    private var invoiceItems: List<InvoiceItem> = listOf()

    override fun onAttach() {
        super.onAttach()
        getInvoices()
    }

    private fun getInvoices() {
        // doOnEvent fires on both success and error, so the loader is hidden whichever way the
        // request ends.
        compositeDisposable += getInvoices.invoke().asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mvpView.showLoader() }
                .doOnEvent { _, _ -> mvpView.hideLoader() }
                .subscribe(this::onGetInvoicesSuccess, this::onGetInvoicesFail)
    }

    private fun onGetInvoicesSuccess(invoices: List<Invoice>) {
        // groupBy keeps the years in the order they first appear, so invoices from years A, B, A
        // become Header(A), the first and third invoice, then Header(B) and the second invoice.
        val groupedByYear = invoices.groupBy { it.date.getParseYear() }

        // ALL_YEARS is added first, so it leads the filter set ahead of the years.
        val newFilterItems = setOf(ALL_YEARS) + groupedByYear.keys
        filterItems = newFilterItems
        invoiceItems = mutableListOf<InvoiceItem>().apply {
            groupedByYear.forEach { (year, invoices) ->
                addAll(listOf(Header(year)) + invoices.map(::toAdapterInvoice))
            }
        }
        mvpView.showFilters(filterItems)
        mvpView.showInvoices(invoiceItems)
        mvpView.showSelectedFilter(ALL_YEARS)
    }

    private fun toAdapterInvoice(invoice: Invoice) =
            com.norbeto.ui.account.invoice.adapter.Invoice(
                    invoice.date.parseMonth(),
                    invoice.date.getParseYear(),
                    invoice.currency,
                    invoice.totalAmount,
                    invoice.pdfUrl
            )

    private fun onGetInvoicesFail(throwable: Throwable) {
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }

    fun onSelectedFilterInputChanged(selectedFilter: Int) {
        filterInvoices(selectedFilter)
    }

    private fun filterInvoices(selectedFilter: Int) {
        // ALL_YEARS reuses the cached list, headers included, as built on load.
        if (selectedFilter == ALL_YEARS) {
            mvpView.showInvoices(invoiceItems)
        } else {
            val filteredInvoices = invoiceItems
                    .filterIsInstance<com.norbeto.ui.account.invoice.adapter.Invoice>()
                    .filter { it.year == selectedFilter }

            // Only invoice rows survive the type filter, so one header for the chosen year is
            // added back in front; it is shown even when no invoice matches.
            val invoicesWithHeader = listOf(Header(selectedFilter)) + filteredInvoices
            mvpView.showInvoices(invoicesWithHeader)
        }
        mvpView.showSelectedFilter(selectedFilter)
    }

    fun onDownloadClicked(invoiceId: String, pdfUrl: String) {
        compositeDisposable += getInvoicePdf(invoiceId, pdfUrl).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mvpView.showLoader() }
                .doOnEvent { _, _ -> mvpView.hideLoader() }
                .subscribe({ mvpView.openPdf(it) }) {
                    Timber.e(it)
                    mvpView.showDownloadPdfError()
                }
    }
}
