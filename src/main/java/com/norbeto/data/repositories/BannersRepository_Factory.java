package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import Q9.G_2;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.usecases.GetSelectedSubscription;

import app.config.RequestResult;

/**
 * Builds a new BannersRepository on every get(), reading each of the four sources again per call.
 */
public final class BannersRepository_Factory implements d_2 {
  private final a_2 frontendApiProvider;

  private final a_2 networkCallExecutorProvider;

  private final a_2 getSelectedSubscriptionProvider;

  private final a_2 ioDispatcherProvider;

  public BannersRepository_Factory(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider,
      a_2 getSelectedSubscriptionProvider, a_2 ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BannersRepository get() {
    // The argument order must match newInstance. Because every source has the same declared type,
    // a mix-up compiles but throws ClassCastException here.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.Executor) networkCallExecutorProvider.get(), (GetSelectedSubscription) getSelectedSubscriptionProvider.get(), (G_2) ioDispatcherProvider.get());
  }

  public static BannersRepository_Factory create(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider,
      a_2 getSelectedSubscriptionProvider, a_2 ioDispatcherProvider) {
    return new BannersRepository_Factory(frontendApiProvider, networkCallExecutorProvider, getSelectedSubscriptionProvider, ioDispatcherProvider);
  }

  public static BannersRepository newInstance(FrontendApi frontendApi,
      RequestResult.Executor networkCallExecutor, GetSelectedSubscription getSelectedSubscription,
      G_2 ioDispatcher) {
    return new BannersRepository(frontendApi, networkCallExecutor, getSelectedSubscription, ioDispatcher);
  }
}
