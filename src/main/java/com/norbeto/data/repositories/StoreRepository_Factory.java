/*
 * Dagger factory for StoreRepository, which depends on a FrontendApi, a
 * StoreLocationsCacheRepository, a NetworkCallExecutor, a GetSelectedSubscription and a
 * CoroutineDispatcher. Each get resolves all five providers in constructor order and passes the
 * results to a new repository, so the cache repository is whatever its provider returns at that
 * moment. create only stores the providers; newInstance lets callers supply the five dependencies
 * directly.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.usecases.GetSelectedSubscription;

import app.config.RequestResult;

public final class StoreRepository_Factory implements Factory {
  private final Provider frontendApiProvider;

  /**
   * Whether stores share one cache depends on this provider's binding: an unscoped binding hands
   * each repository its own cache instance.
   */
  private final Provider storeLocationsCacheRepositoryProvider;

  private final Provider networkCallExecutorProvider;

  private final Provider getSelectedSubscriptionProvider;

  private final Provider ioDispatcherProvider;

  public StoreRepository_Factory(Provider frontendApiProvider,
      Provider storeLocationsCacheRepositoryProvider,
      Provider networkCallExecutorProvider, Provider getSelectedSubscriptionProvider,
      Provider ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoreRepository get() {
    // A provider bound to the wrong type fails at its cast with ClassCastException, after the
    // providers before it have already been resolved.
    return newInstance((FrontendApi) frontendApiProvider.get(), (StoreLocationsCacheRepository) storeLocationsCacheRepositoryProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (GetSelectedSubscription) getSelectedSubscriptionProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static StoreRepository_Factory create(Provider frontendApiProvider,
      Provider storeLocationsCacheRepositoryProvider,
      Provider networkCallExecutorProvider, Provider getSelectedSubscriptionProvider,
      Provider ioDispatcherProvider) {
    return new StoreRepository_Factory(frontendApiProvider, storeLocationsCacheRepositoryProvider, networkCallExecutorProvider, getSelectedSubscriptionProvider, ioDispatcherProvider);
  }

  public static StoreRepository newInstance(FrontendApi frontendApi,
      StoreLocationsCacheRepository storeLocationsCacheRepository,
      RequestResult.NetworkCallExecutor networkCallExecutor, GetSelectedSubscription getSelectedSubscription,
      CoroutineDispatcher ioDispatcher) {
    return new StoreRepository(frontendApi, storeLocationsCacheRepository, networkCallExecutor, getSelectedSubscription, ioDispatcher);
  }
}
