/*
 * Creates InvoicesPresenter instances from four dependencies: the invoices view, the GetInvoices
 * and GetInvoicePdf use cases, and an MvpErrorHandler. get() pulls one value from each provider
 * and passes them to newInstance. newInstance calls the presenter constructor directly rather than
 * going through a module, so a fresh presenter comes back on each call.
 */
package com.norbeto.presentation.ui.account.invoice;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetInvoicePdf;
import com.norbeto.data.usecases.invoice.GetInvoices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesPresenter_Factory implements Factory<InvoicesPresenter> {
  private final Provider<InvoicesView> viewProvider;

  private final Provider<GetInvoices> getInvoicesProvider;

  private final Provider<GetInvoicePdf> getInvoicePdfProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public InvoicesPresenter_Factory(Provider<InvoicesView> viewProvider,
      Provider<GetInvoices> getInvoicesProvider, Provider<GetInvoicePdf> getInvoicePdfProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.getInvoicesProvider = getInvoicesProvider;
    this.getInvoicePdfProvider = getInvoicePdfProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public InvoicesPresenter get() {
    // The provider values are passed in the constructor's parameter order, so reordering the
    // constructor's parameters means reordering these calls to match.
    return newInstance(viewProvider.get(), getInvoicesProvider.get(), getInvoicePdfProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static InvoicesPresenter_Factory create(Provider<InvoicesView> viewProvider,
      Provider<GetInvoices> getInvoicesProvider, Provider<GetInvoicePdf> getInvoicePdfProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new InvoicesPresenter_Factory(viewProvider, getInvoicesProvider, getInvoicePdfProvider, mvpErrorHandlerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without touching any provider; a
   * constructor result cannot be null, so no precondition check is needed.
   */
  public static InvoicesPresenter newInstance(InvoicesView view, GetInvoices getInvoices,
      GetInvoicePdf getInvoicePdf, MvpErrorHandler mvpErrorHandler) {
    return new InvoicesPresenter(view, getInvoices, getInvoicePdf, mvpErrorHandler);
  }
}
