/*
 * Builds SupportRepositoryImpl for injection; its single dependency is a coroutine dispatcher,
 * pulled from the provider when get runs and passed to newInstance.
 */
package com.norbeto.data.repositories.support;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SupportRepositoryImpl_Factory implements Factory<SupportRepositoryImpl> {
  /**
   * Stored unresolved; the dispatcher is requested only when a repository is built, once per get
   * call.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SupportRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SupportRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static SupportRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SupportRepositoryImpl_Factory(ioDispatcherProvider);
  }

  public static SupportRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new SupportRepositoryImpl(ioDispatcher);
  }
}
