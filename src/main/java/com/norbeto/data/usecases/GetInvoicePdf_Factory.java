/*
 * Builds GetInvoicePdf for injection from an Android Context and the invoice repository, both
 * pulled from providers when get runs.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import com.norbeto.data.repositories.InvoiceRepository;

public final class GetInvoicePdf_Factory implements Factory<GetInvoicePdf> {
  private final Provider<Context> contextProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public GetInvoicePdf_Factory(Provider<Context> contextProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetInvoicePdf get() {
    // Reads the Context before the invoice repository, matching the use case constructor, and
    // returns a new use case on every call.
    return newInstance(contextProvider.get(), invoiceRepositoryProvider.get());
  }

  public static GetInvoicePdf_Factory create(Provider<Context> contextProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new GetInvoicePdf_Factory(contextProvider, invoiceRepositoryProvider);
  }

  /**
   * Direct path for callers that hold both values.
   */
  public static GetInvoicePdf newInstance(Context context, InvoiceRepository invoiceRepository) {
    return new GetInvoicePdf(context, invoiceRepository);
  }
}
