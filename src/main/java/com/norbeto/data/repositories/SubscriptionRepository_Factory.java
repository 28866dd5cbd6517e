package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import Q9.G_2;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

/**
 * Builds a new SubscriptionRepository on every get(), reading all four sources each time.
 */
public final class SubscriptionRepository_Factory implements d_2 {
  private final a_2 frontendApiProvider;

  private final a_2 networkCallExecutorProvider;

  private final a_2 sharedPreferenceRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public SubscriptionRepository_Factory(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider,
      a_2 sharedPreferenceRepositoryProvider, a_2 ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Argument order must match newInstance. Every source has the same declared type, so a mix-up
    // is caught only by these casts at runtime.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.Executor) networkCallExecutorProvider.get(), (SharedPreferenceRepository) sharedPreferenceRepositoryProvider.get(), (G_2) ioDispatcherProvider.get());
  }

  public static SubscriptionRepository_Factory create(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider,
      a_2 sharedPreferenceRepositoryProvider, a_2 ioDispatcherProvider) {
    return new SubscriptionRepository_Factory(frontendApiProvider, networkCallExecutorProvider, sharedPreferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Unlike the sibling repositories, this one receives a SharedPreferenceRepository as its third
   * argument.
   */
  public static SubscriptionRepository newInstance(FrontendApi frontendApi,
      RequestResult.Executor networkCallExecutor,
      SharedPreferenceRepository sharedPreferenceRepository, G_2 ioDispatcher) {
    return new SubscriptionRepository(frontendApi, networkCallExecutor, sharedPreferenceRepository, ioDispatcher);
  }
}
