package com.norbeto.presentation.ui.account.invoice

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.presentation.ui.account.invoice.adapter.InvoiceItem

import java.io.File

/**
 * Screen contract the presenter drives: the year filter set, the selected filter, the header and
 * invoice list, and opening a downloaded PDF or reporting its failure.
 */
interface InvoicesView : MvpLoaderView, MvpErrorView {

    fun showFilters(filterItems: Set<Int>)

    fun showSelectedFilter(filter: Int)

    fun showInvoices(invoiceItems: List<InvoiceItem>)

    fun openPdf(file: File)

    fun showDownloadPdfError()

}
