/*
 * The presenter calls showFilters, showInvoices and showSelectedFilter after a load or a filter
 * change, and calls openPdf or showDownloadPdfError after a download.
 */
package com.norbeto.ui.account.invoice

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.ui.account.invoice.adapter.InvoiceItem

import java.io.File

interface InvoicesView : MvpLoaderView, MvpErrorView {

    fun showFilters(filterItems: Set<Int>)

    fun showInvoices(invoiceItems: List<InvoiceItem>)

    fun openPdf(file: File)

    fun showDownloadPdfError()

    fun showSelectedFilter(filter: Int)
}
