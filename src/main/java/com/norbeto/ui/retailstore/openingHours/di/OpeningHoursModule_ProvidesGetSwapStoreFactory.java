/*
 * Supplies GetSwapStore by passing a repository from its provider to
 * OpeningHoursModule.providesGetSwapStore. get reads the repository provider on each call and does
 * not cache; the component wraps this factory in DoubleCheck for that. A null result from the
 * module raises NullPointerException.
 */
package com.norbeto.ui.retailstore.openingHours.di;

import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.usecases.GetSwapStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpeningHoursModule_ProvidesGetSwapStoreFactory implements Factory<GetSwapStore> {
  private final OpeningHoursModule module;

  /**
   * Read in get rather than at construction, so the repository is fetched only when a GetSwapStore
   * is built.
   */
  private final Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  public OpeningHoursModule_ProvidesGetSwapStoreFactory(OpeningHoursModule module,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    this.module = module;
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
  }

  @Override
  public GetSwapStore get() {
    return providesGetSwapStore(module, storeLocationsCacheRepositoryProvider.get());
  }

  public static OpeningHoursModule_ProvidesGetSwapStoreFactory create(OpeningHoursModule module,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    return new OpeningHoursModule_ProvidesGetSwapStoreFactory(module, storeLocationsCacheRepositoryProvider);
  }

  /**
   * Static, so the module method can be called with an argument that is already resolved, without
   * building a factory.
   */
  public static GetSwapStore providesGetSwapStore(OpeningHoursModule module,
      StoreLocationsCacheRepository storeLocationsCacheRepository) {
    return Preconditions.checkNotNullFromProvides(module.providesGetSwapStore(storeLocationsCacheRepository));
  }
}
