/*
 * Supplies GetSwapStore instances to Dagger, built from a StoreLocationsCacheRepository provider.
 * get() resolves that provider and forwards the repository through newInstance to the constructor;
 * create() only stores the provider.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.StoreLocationsCacheRepository;

public final class GetSwapStore_Factory implements Factory<GetSwapStore> {
  private final Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  public GetSwapStore_Factory(
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    // No lookup happens here; the repository is fetched lazily in get().
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
  }

  @Override
  public GetSwapStore get() {
    // Every call returns a new GetSwapStore; sharing of the cache repository between instances is
    // decided by the provider's binding, not by this factory.
    return newInstance(storeLocationsCacheRepositoryProvider.get());
  }

  public static GetSwapStore_Factory create(
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    return new GetSwapStore_Factory(storeLocationsCacheRepositoryProvider);
  }

  /**
   * Static path that skips providers, taking an already built repository.
   */
  public static GetSwapStore newInstance(StoreLocationsCacheRepository storeLocationsCacheRepository) {
    return new GetSwapStore(storeLocationsCacheRepository);
  }
}
