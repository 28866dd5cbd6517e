/*
 * Produces GetInvoices by asking the repository provider for an InvoiceRepository and passing it
 * to the module's provideGetInvoices method. get() repeats both steps on each call, while the
 * static method takes a repository the caller already has. A null from the module method throws
 * rather than being returned.
 */
package com.norbeto.ui.account.invoice.di;

import com.norbeto.data.repositories.InvoiceRepository;
import com.norbeto.data.usecases.invoice.GetInvoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicesModule_ProvideGetInvoices$app_prodReleaseFactory implements Factory<GetInvoices> {
  private final InvoicesModule module;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public InvoicesModule_ProvideGetInvoices$app_prodReleaseFactory(InvoicesModule module,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.module = module;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetInvoices get() {
    // The repository is fetched before the module method runs, so a failing repository provider
    // stops creation before the module is called.
    return provideGetInvoices$app_prodRelease(module, invoiceRepositoryProvider.get());
  }

  public static InvoicesModule_ProvideGetInvoices$app_prodReleaseFactory create(
      InvoicesModule module, Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new InvoicesModule_ProvideGetInvoices$app_prodReleaseFactory(module, invoiceRepositoryProvider);
  }

  /**
   * Callable without a factory instance, for code that already holds the module and repository.
   */
  public static GetInvoices provideGetInvoices$app_prodRelease(InvoicesModule instance,
      InvoiceRepository invoiceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetInvoices$app_prodRelease(invoiceRepository));
  }
}
