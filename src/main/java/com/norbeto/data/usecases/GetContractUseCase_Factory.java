/*
 * Builds GetContractUseCase for injection from an Android Context, the subscription repository and
 * a coroutine dispatcher for IO. The factory stores three providers; get reads them in constructor
 * order and forwards the values to newInstance.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;

import com.norbeto.data.repositories.SubscriptionRepository;

public final class GetContractUseCase_Factory implements Factory<GetContractUseCase> {
  /**
   * Held as a provider, so this factory never keeps a Context itself between calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetContractUseCase_Factory(Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetContractUseCase get() {
    // Provider order here must follow the use case constructor's parameter order; the three types
    // all differ, so a mismatch fails to compile instead of passing wrong values.
    return newInstance(contextProvider.get(), subscriptionRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetContractUseCase_Factory create(Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetContractUseCase_Factory(contextProvider, subscriptionRepositoryProvider, ioDispatcherProvider);
  }

  public static GetContractUseCase newInstance(Context context,
      SubscriptionRepository subscriptionRepository, CoroutineDispatcher ioDispatcher) {
    return new GetContractUseCase(context, subscriptionRepository, ioDispatcher);
  }
}
