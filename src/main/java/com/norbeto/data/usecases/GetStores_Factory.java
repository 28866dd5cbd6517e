/*
 * Assembles GetStores from two repositories, StoreRepository and StoreLocationsCacheRepository.
 * Both providers are stored when the factory is created, and each get() resolves them in that
 * order and hands them to newInstance, which constructs a new GetStores. The factory caches
 * nothing itself, so repeated get() calls yield distinct GetStores objects.
 */
package com.norbeto.data.usecases;

import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.repositories.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStores_Factory implements Factory<GetStores> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  public GetStores_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
  }

  @Override
  public GetStores get() {
    return newInstance(storeRepositoryProvider.get(), storeLocationsCacheRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the given providers unchanged.
   */
  public static GetStores_Factory create(Provider<StoreRepository> storeRepositoryProvider,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    return new GetStores_Factory(storeRepositoryProvider, storeLocationsCacheRepositoryProvider);
  }

  public static GetStores newInstance(StoreRepository storeRepository,
      StoreLocationsCacheRepository storeLocationsCacheRepository) {
    return new GetStores(storeRepository, storeLocationsCacheRepository);
  }
}
