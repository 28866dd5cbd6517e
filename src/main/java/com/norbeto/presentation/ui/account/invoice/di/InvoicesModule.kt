/*
 * Dagger module that supplies the invoices screen's activity and presenter. The presenter gets the
 * view, both use cases, and an error handler built from that same view.
 */
package com.norbeto.presentation.ui.account.invoice.di

import android.app.Activity
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.data.usecases.GetInvoicePdf
import com.norbeto.data.usecases.invoice.GetInvoices
import com.norbeto.presentation.ui.account.invoice.InvoicesActivity
import com.norbeto.presentation.ui.account.invoice.InvoicesPresenter
import com.norbeto.presentation.ui.account.invoice.InvoicesView
import dagger.Module
import dagger.Provides

@Module
class InvoicesModule {

  @Provides
  fun bindInvoicesActivity(activity: Activity): InvoicesActivity = activity as InvoicesActivity

  @Provides
  fun bindInvoicesPresenter(
    view: InvoicesView,
    getInvoices: GetInvoices,
    getInvoicePdf: GetInvoicePdf
  ): InvoicesPresenter {
    return InvoicesPresenter(
      view,
      getInvoices,
      getInvoicePdf,
      MvpErrorHandler(view as MvpErrorView)
    )
  }
}
