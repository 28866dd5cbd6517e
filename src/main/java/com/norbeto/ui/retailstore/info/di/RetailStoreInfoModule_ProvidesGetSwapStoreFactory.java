/*
 * Turns the module's GetSwapStore method into a Factory. get() takes a repository from its
 * provider and passes it to the module through a static helper that rejects a null result. In the
 * component this factory is memoized, so the repository lookup and construction normally happen
 * once.
 */
package com.norbeto.ui.retailstore.info.di;

import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.usecases.GetSwapStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailStoreInfoModule_ProvidesGetSwapStoreFactory implements Factory<GetSwapStore> {
  private final RetailStoreInfoModule module;

  private final Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  public RetailStoreInfoModule_ProvidesGetSwapStoreFactory(RetailStoreInfoModule module,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    this.module = module;
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
  }

  @Override
  public GetSwapStore get() {
    // The repository provider is asked on each call. In the component that provider calls the
    // application component every time.
    return providesGetSwapStore(module, storeLocationsCacheRepositoryProvider.get());
  }

  public static RetailStoreInfoModule_ProvidesGetSwapStoreFactory create(
      RetailStoreInfoModule module,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider) {
    return new RetailStoreInfoModule_ProvidesGetSwapStoreFactory(module, storeLocationsCacheRepositoryProvider);
  }

  public static GetSwapStore providesGetSwapStore(RetailStoreInfoModule instance,
      StoreLocationsCacheRepository storeLocationsCacheRepository) {
    // Throws if the module returns null, keeping a null use case out of the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesGetSwapStore(storeLocationsCacheRepository));
  }
}
