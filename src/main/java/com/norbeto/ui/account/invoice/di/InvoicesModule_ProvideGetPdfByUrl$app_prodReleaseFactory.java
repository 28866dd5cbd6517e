/*
 * Produces GetInvoicePdf from the Application and an InvoiceRepository, both taken from providers
 * and handed to the module's provideGetPdfByUrl method. Each get() asks both providers again and
 * calls the module again. The static method lets a caller pass objects it already holds. A null
 * return from the module throws.
 */
package com.norbeto.ui.account.invoice.di;

import android.app.Application;

import com.norbeto.data.repositories.InvoiceRepository;
import com.norbeto.data.usecases.GetInvoicePdf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicesModule_ProvideGetPdfByUrl$app_prodReleaseFactory implements Factory<GetInvoicePdf> {
  private final InvoicesModule module;

  private final Provider<Application> appProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public InvoicesModule_ProvideGetPdfByUrl$app_prodReleaseFactory(InvoicesModule module,
      Provider<Application> appProvider, Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetInvoicePdf get() {
    // Arguments are evaluated left to right: the Application provider is asked first, then the
    // repository provider, and either failing stops the call.
    return provideGetPdfByUrl$app_prodRelease(module, appProvider.get(), invoiceRepositoryProvider.get());
  }

  public static InvoicesModule_ProvideGetPdfByUrl$app_prodReleaseFactory create(
      InvoicesModule module, Provider<Application> appProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new InvoicesModule_ProvideGetPdfByUrl$app_prodReleaseFactory(module, appProvider, invoiceRepositoryProvider);
  }

  public static GetInvoicePdf provideGetPdfByUrl$app_prodRelease(InvoicesModule instance,
      Application app, InvoiceRepository invoiceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPdfByUrl$app_prodRelease(app, invoiceRepository));
  }
}
