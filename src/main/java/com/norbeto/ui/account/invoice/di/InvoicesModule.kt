/*
 * Supplies the invoices screen's objects, with one instance each per activity scope. Both use
 * cases receive the invoice repository, and the PDF use case also gets the Application. The error
 * handler and the presenter both receive the view passed to the module's constructor, so the
 * module has to be built with that view before the component can provide either of them.
 */
package com.norbeto.ui.account.invoice.di

import android.app.Application

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.InvoiceRepository
import com.norbeto.data.usecases.GetInvoicePdf
import com.norbeto.data.usecases.invoice.GetInvoices
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.account.invoice.InvoicesPresenter
import com.norbeto.ui.account.invoice.InvoicesView

import dagger.Module
import dagger.Provides

@Module
class InvoicesModule(private val view: InvoicesView) {
    @ActivityScope
    @Provides
    internal fun provideGetInvoices(invoiceRepository: InvoiceRepository) = GetInvoices(invoiceRepository)

    @ActivityScope
    @Provides
    internal fun provideGetPdfByUrl(app: Application, invoiceRepository: InvoiceRepository) =
        GetInvoicePdf(app, invoiceRepository)

    @ActivityScope
    @Provides
    internal fun provideErrorHandler() = MvpErrorHandler(view)

    /**
     * The presenter gets the scoped use cases and error handler, so the handler it holds is the
     * one wired to the same view.
     */
    @ActivityScope
    @Provides
    fun providesInvoicesPresenter(
        getInvoices: GetInvoices,
        getInvoicePdf: GetInvoicePdf,
        mvpErrorHandler: MvpErrorHandler
    ) =
        InvoicesPresenter(view, getInvoices, getInvoicePdf, mvpErrorHandler)
}
