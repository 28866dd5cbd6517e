package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import Q9.G_2;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.usecases.GetSelectedSubscription;

import app.config.RequestResult;

/**
 * Builds a new StoreRepository on every get(), reading all five sources each time, including a
 * fresh cache-repository lookup.
 */
public final class StoreRepository_Factory implements d_2 {
  private final a_2 frontendApiProvider;

  private final a_2 storeLocationsCacheRepositoryProvider;

  private final a_2 networkCallExecutorProvider;

  private final a_2 getSelectedSubscriptionProvider;

  private final a_2 ioDispatcherProvider;

  public StoreRepository_Factory(a_2 frontendApiProvider,
      a_2 storeLocationsCacheRepositoryProvider,
      a_2 networkCallExecutorProvider, a_2 getSelectedSubscriptionProvider,
      a_2 ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.storeLocationsCacheRepositoryProvider = storeLocationsCacheRepositoryProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoreRepository get() {
    // The casts follow newInstance's parameter order. All five sources share one declared type, so
    // a reordered argument compiles and throws ClassCastException only here.
    return newInstance((FrontendApi) frontendApiProvider.get(), (StoreLocationsCacheRepository) storeLocationsCacheRepositoryProvider.get(), (RequestResult.Executor) networkCallExecutorProvider.get(), (GetSelectedSubscription) getSelectedSubscriptionProvider.get(), (G_2) ioDispatcherProvider.get());
  }

  public static StoreRepository_Factory create(a_2 frontendApiProvider,
      a_2 storeLocationsCacheRepositoryProvider,
      a_2 networkCallExecutorProvider, a_2 getSelectedSubscriptionProvider,
      a_2 ioDispatcherProvider) {
    return new StoreRepository_Factory(frontendApiProvider, storeLocationsCacheRepositoryProvider, networkCallExecutorProvider, getSelectedSubscriptionProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers pass an existing cache repository directly, bypassing the factory.
   */
  public static StoreRepository newInstance(FrontendApi frontendApi,
      StoreLocationsCacheRepository storeLocationsCacheRepository,
      RequestResult.Executor networkCallExecutor, GetSelectedSubscription getSelectedSubscription,
      G_2 ioDispatcher) {
    return new StoreRepository(frontendApi, storeLocationsCacheRepository, networkCallExecutor, getSelectedSubscription, ioDispatcher);
  }
}
