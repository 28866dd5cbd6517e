/*
 * Supplies GetStoresForBusinessUnit instances that depend on a StoreRepository. The stored
 * provider is resolved on every get() call, and the result is passed to newInstance to build a new
 * use case.
 */
package com.norbeto.data.usecases;

import com.norbeto.data.repositories.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoresForBusinessUnit_Factory implements Factory<GetStoresForBusinessUnit> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  public GetStoresForBusinessUnit_Factory(Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public GetStoresForBusinessUnit get() {
    return newInstance(storeRepositoryProvider.get());
  }

  public static GetStoresForBusinessUnit_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new GetStoresForBusinessUnit_Factory(storeRepositoryProvider);
  }

  /**
   * Shares the construction step with get(), so both paths create the use case the same way.
   */
  public static GetStoresForBusinessUnit newInstance(StoreRepository storeRepository) {
    return new GetStoresForBusinessUnit(storeRepository);
  }
}
