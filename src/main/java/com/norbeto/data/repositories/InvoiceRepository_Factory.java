/*
 * Dagger factory that builds an InvoiceRepository from a FrontendApi, a NetworkCallExecutor and a
 * CoroutineDispatcher, each taken from its provider when get runs, so every call yields a fresh
 * repository. create holds the three providers unresolved, and newInstance constructs from values
 * already at hand.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class InvoiceRepository_Factory implements Factory {
  private final Provider frontendApiProvider;

  private final Provider networkCallExecutorProvider;

  private final Provider ioDispatcherProvider;

  public InvoiceRepository_Factory(Provider frontendApiProvider,
      Provider networkCallExecutorProvider, Provider ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InvoiceRepository get() {
    // Casts follow the constructor order of API, executor, dispatcher; a provider bound to another
    // type fails here with ClassCastException.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static InvoiceRepository_Factory create(Provider frontendApiProvider,
      Provider networkCallExecutorProvider, Provider ioDispatcherProvider) {
    return new InvoiceRepository_Factory(frontendApiProvider, networkCallExecutorProvider, ioDispatcherProvider);
  }

  public static InvoiceRepository newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor, CoroutineDispatcher ioDispatcher) {
    return new InvoiceRepository(frontendApi, networkCallExecutor, ioDispatcher);
  }
}
