package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.StoreLocationsCacheRepository;

/**
 * Builds GetSwapStore over the store-locations cache repository, creating a fresh instance on each
 * get().
 */
public final class GetSwapStore_Factory implements d_2<GetSwapStore> {
  private final a_2<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  public GetSwapStore_Factory(
      a_2<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
  }

  @Override
  public GetSwapStore get() {
    return newInstance(storeLocationsCacheRepositoryProvider.get());
  }

  public static GetSwapStore_Factory create(
      a_2<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    return new GetSwapStore_Factory(storeLocationsCacheRepositoryProvider);
  }

  /**
   * This skips the provider entirely, so a caller holding a repository gets the same wiring
   * without going through get().
   */
  public static GetSwapStore newInstance(StoreLocationsCacheRepository storeLocationsCacheRepository) {
    return new GetSwapStore(storeLocationsCacheRepository);
  }
}
