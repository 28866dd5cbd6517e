/*
 * Builds PlanningEngineRepositoryImpl for injection from a frontend API, a network call executor
 * and a coroutine dispatcher meant for IO work. The constructor stores the providers, get reads
 * them, and their values are forwarded by position to newInstance.
 */
package com.norbeto.data.repositories.planning_engine;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class PlanningEngineRepositoryImpl_Factory implements Factory<PlanningEngineRepositoryImpl> {
  private final Provider<FrontendApi> frontendApiProvider;

  private final Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider;

  /**
   * Typed only as CoroutineDispatcher, so the binding decides which dispatcher arrives, not this
   * factory.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PlanningEngineRepositoryImpl_Factory(Provider<FrontendApi> frontendApiProvider,
      Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PlanningEngineRepositoryImpl get() {
    // Arguments are fetched in constructor order; if the repository's constructor order changes,
    // this call and newInstance must change together.
    return newInstance(frontendApiProvider.get(), networkCallExecutorProvider.get(), ioDispatcherProvider.get());
  }

  public static PlanningEngineRepositoryImpl_Factory create(
      Provider<FrontendApi> frontendApiProvider,
      Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PlanningEngineRepositoryImpl_Factory(frontendApiProvider, networkCallExecutorProvider, ioDispatcherProvider);
  }

  /**
   * Skips providers; get and outside callers both reach the constructor through here.
   */
  public static PlanningEngineRepositoryImpl newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor, CoroutineDispatcher ioDispatcher) {
    return new PlanningEngineRepositoryImpl(frontendApi, networkCallExecutor, ioDispatcher);
  }
}
