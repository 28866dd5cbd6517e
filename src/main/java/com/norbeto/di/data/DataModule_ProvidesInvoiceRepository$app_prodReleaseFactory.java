/*
 * Provides an InvoiceRepository by calling the DataModule with a FrontendApi that is read from its
 * provider at request time. The static create method and the constructor are interchangeable ways
 * to build the factory.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.InvoiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesInvoiceRepository$app_prodReleaseFactory implements Factory<InvoiceRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  public DataModule_ProvidesInvoiceRepository$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public InvoiceRepository get() {
    // Each call re-reads the FrontendApi provider and invokes the module again, so repeated get()
    // calls may return different repository objects.
    return providesInvoiceRepository$app_prodRelease(module, frontendApiProvider.get());
  }

  public static DataModule_ProvidesInvoiceRepository$app_prodReleaseFactory create(
      DataModule module, Provider<FrontendApi> frontendApiProvider) {
    return new DataModule_ProvidesInvoiceRepository$app_prodReleaseFactory(module, frontendApiProvider);
  }

  public static InvoiceRepository providesInvoiceRepository$app_prodRelease(DataModule instance,
      FrontendApi frontendApi) {
    // The null check turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInvoiceRepository$app_prodRelease(frontendApi));
  }
}
