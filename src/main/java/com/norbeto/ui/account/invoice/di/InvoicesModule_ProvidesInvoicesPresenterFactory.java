/*
 * Builds an InvoicesPresenter from three collaborators, the invoice list use case, the PDF use
 * case and an error handler. Each comes from its own provider and is passed to the module's
 * providesInvoicesPresenter method. get() draws all three afresh on every call, so whether the
 * parts are shared depends on the providers given to create. The static method skips the
 * providers, and a null presenter from the module throws.
 */
package com.norbeto.ui.account.invoice.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetInvoicePdf;
import com.norbeto.data.usecases.invoice.GetInvoices;
import com.norbeto.ui.account.invoice.InvoicesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicesModule_ProvidesInvoicesPresenterFactory implements Factory<InvoicesPresenter> {
  private final InvoicesModule module;

  private final Provider<GetInvoices> getInvoicesProvider;

  private final Provider<GetInvoicePdf> getInvoicePdfProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public InvoicesModule_ProvidesInvoicesPresenterFactory(InvoicesModule module,
      Provider<GetInvoices> getInvoicesProvider, Provider<GetInvoicePdf> getInvoicePdfProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getInvoicesProvider = getInvoicesProvider;
    this.getInvoicePdfProvider = getInvoicePdfProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public InvoicesPresenter get() {
    // Providers are asked in argument order; one that throws prevents the presenter from being
    // built and the later providers from being asked.
    return providesInvoicesPresenter(module, getInvoicesProvider.get(), getInvoicePdfProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static InvoicesModule_ProvidesInvoicesPresenterFactory create(InvoicesModule module,
      Provider<GetInvoices> getInvoicesProvider, Provider<GetInvoicePdf> getInvoicePdfProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new InvoicesModule_ProvidesInvoicesPresenterFactory(module, getInvoicesProvider, getInvoicePdfProvider, mvpErrorHandlerProvider);
  }

  /**
   * Callable directly by code that already has the three collaborators and the module.
   */
  public static InvoicesPresenter providesInvoicesPresenter(InvoicesModule instance,
      GetInvoices getInvoices, GetInvoicePdf getInvoicePdf, MvpErrorHandler mvpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesInvoicesPresenter(getInvoices, getInvoicePdf, mvpErrorHandler));
  }
}
