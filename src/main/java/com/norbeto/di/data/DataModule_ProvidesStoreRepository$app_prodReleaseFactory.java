/*
 * Builds a StoreRepository from three dependencies, a FrontendApi, a StoreLocationsCacheRepository
 * and a SubscriptionRepository, each drawn from its own provider and passed to the DataModule
 * method. The cache repository it consumes is the type returned by the DataModule's
 * providesStoreLocationsCacheRepository$app_prodRelease method, so the two factories can be linked
 * through a provider.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesStoreRepository$app_prodReleaseFactory implements Factory<StoreRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  /**
   * Kept as a Provider so the cache repository is looked up only when get() runs, not when the
   * factory is built.
   */
  private final Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public DataModule_ProvidesStoreRepository$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public StoreRepository get() {
    // Arguments are evaluated left to right, so on each call the providers are queried in the
    // order FrontendApi, cache repository, SubscriptionRepository.
    return providesStoreRepository$app_prodRelease(module, frontendApiProvider.get(), storeLocationsCacheRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static DataModule_ProvidesStoreRepository$app_prodReleaseFactory create(DataModule module,
      Provider<FrontendApi> frontendApiProvider,
      Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new DataModule_ProvidesStoreRepository$app_prodReleaseFactory(module, frontendApiProvider, storeLocationsCacheRepositoryProvider, subscriptionRepositoryProvider);
  }

  public static StoreRepository providesStoreRepository$app_prodRelease(DataModule instance,
      FrontendApi frontendApi, StoreLocationsCacheRepository storeLocationsCacheRepository,
      SubscriptionRepository subscriptionRepository) {
    // The arguments follow the module method's parameter order, and the result is checked so that
    // a null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreRepository$app_prodRelease(frontendApi, storeLocationsCacheRepository, subscriptionRepository));
  }
}
