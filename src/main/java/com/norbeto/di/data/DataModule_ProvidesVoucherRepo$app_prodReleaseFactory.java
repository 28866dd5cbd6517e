/*
 * Supplies a VoucherRepository by handing the DataModule a FrontendApi drawn from its provider,
 * while create and the constructor only capture the module and the provider.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.VoucherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesVoucherRepo$app_prodReleaseFactory implements Factory<VoucherRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  public DataModule_ProvidesVoucherRepo$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public VoucherRepository get() {
    // Every get() asks the provider for a FrontendApi and calls the module again, so any caching
    // has to come from the provider or the caller.
    return providesVoucherRepo$app_prodRelease(module, frontendApiProvider.get());
  }

  public static DataModule_ProvidesVoucherRepo$app_prodReleaseFactory create(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    return new DataModule_ProvidesVoucherRepo$app_prodReleaseFactory(module, frontendApiProvider);
  }

  public static VoucherRepository providesVoucherRepo$app_prodRelease(DataModule instance,
      FrontendApi frontendApi) {
    // A null returned by the module method surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVoucherRepo$app_prodRelease(frontendApi));
  }
}
