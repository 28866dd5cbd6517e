/*
 * Provides an InvoicesPresenter by taking a view, a GetInvoices and a GetInvoicePdf from their
 * providers and passing them to InvoicesModule.bindInvoicesPresenter. Unlike
 * InvoicesPresenter_Factory, it supplies no MvpErrorHandler. The module receives only these three
 * dependencies and decides how to build the presenter. The result is checked for null before it is
 * returned.
 */
package com.norbeto.presentation.ui.account.invoice.di;

import com.norbeto.data.usecases.GetInvoicePdf;
import com.norbeto.data.usecases.invoice.GetInvoices;
import com.norbeto.presentation.ui.account.invoice.InvoicesPresenter;
import com.norbeto.presentation.ui.account.invoice.InvoicesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicesModule_BindInvoicesPresenterFactory implements Factory<InvoicesPresenter> {
  private final InvoicesModule module;

  private final Provider<InvoicesView> viewProvider;

  private final Provider<GetInvoices> getInvoicesProvider;

  private final Provider<GetInvoicePdf> getInvoicePdfProvider;

  public InvoicesModule_BindInvoicesPresenterFactory(InvoicesModule module,
      Provider<InvoicesView> viewProvider, Provider<GetInvoices> getInvoicesProvider,
      Provider<GetInvoicePdf> getInvoicePdfProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getInvoicesProvider = getInvoicesProvider;
    this.getInvoicePdfProvider = getInvoicePdfProvider;
  }

  @Override
  public InvoicesPresenter get() {
    // All three providers are resolved on every call, in the order view, GetInvoices,
    // GetInvoicePdf, which matches the module method's parameters.
    return bindInvoicesPresenter(module, viewProvider.get(), getInvoicesProvider.get(), getInvoicePdfProvider.get());
  }

  public static InvoicesModule_BindInvoicesPresenterFactory create(InvoicesModule module,
      Provider<InvoicesView> viewProvider, Provider<GetInvoices> getInvoicesProvider,
      Provider<GetInvoicePdf> getInvoicePdfProvider) {
    return new InvoicesModule_BindInvoicesPresenterFactory(module, viewProvider, getInvoicesProvider, getInvoicePdfProvider);
  }

  public static InvoicesPresenter bindInvoicesPresenter(InvoicesModule instance, InvoicesView view,
      GetInvoices getInvoices, GetInvoicePdf getInvoicePdf) {
    // A null presenter from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.bindInvoicesPresenter(view, getInvoices, getInvoicePdf));
  }
}
