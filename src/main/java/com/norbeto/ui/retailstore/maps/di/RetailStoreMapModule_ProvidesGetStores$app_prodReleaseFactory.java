/*
 * Dagger factory for GetStores. It holds the module plus providers for the store repository and
 * the store locations cache repository. get() reads one value from each provider and hands both to
 * the module. DaggerRetailStoreMapComponent bypasses the providers and calls the static
 * providesGetStores$app_prodRelease directly, with repositories it has already null-checked.
 */
package com.norbeto.ui.retailstore.maps.di;

import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.usecases.GetStores;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailStoreMapModule_ProvidesGetStores$app_prodReleaseFactory implements Factory<GetStores> {
  private final RetailStoreMapModule module;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  public RetailStoreMapModule_ProvidesGetStores$app_prodReleaseFactory(RetailStoreMapModule module,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    this.module = module;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
  }

  @Override
  public GetStores get() {
    // Both providers are read on each call, so each get() builds GetStores from whatever the
    // providers return at that moment. A provider that throws stops the call before the module
    // runs.
    return providesGetStores$app_prodRelease(module, storeRepositoryProvider.get(), storeLocationsCacheRepositoryProvider.get());
  }

  public static RetailStoreMapModule_ProvidesGetStores$app_prodReleaseFactory create(
      RetailStoreMapModule module, Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    return new RetailStoreMapModule_ProvidesGetStores$app_prodReleaseFactory(module, storeRepositoryProvider, storeLocationsCacheRepositoryProvider);
  }

  /**
   * Throws if the module returns null. The repository arguments are passed on here without a check
   * of their own.
   */
  public static GetStores providesGetStores$app_prodRelease(RetailStoreMapModule module,
      StoreRepository storeRepository, StoreLocationsCacheRepository storeLocationsCacheRepository) {
    return Preconditions.checkNotNullFromProvides(module.providesGetStores$app_prodRelease(storeRepository, storeLocationsCacheRepository));
  }
}
