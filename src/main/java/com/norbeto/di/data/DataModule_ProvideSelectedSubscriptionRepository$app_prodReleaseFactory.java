/*
 * Supplies a SelectedSubscriptionRepository by passing a FrontendApi and a SubscriptionRepository,
 * both drawn from providers, to the DataModule method of the same name. The create method and the
 * constructor only store the module and the providers, and nothing is resolved until get() is
 * called.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory implements Factory<SelectedSubscriptionRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SelectedSubscriptionRepository get() {
    // Java evaluates arguments left to right, so the FrontendApi provider is asked before the
    // SubscriptionRepository provider, and each get() call asks both again and builds afresh.
    return provideSelectedSubscriptionRepository$app_prodRelease(module, frontendApiProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory create(
      DataModule module, Provider<FrontendApi> frontendApiProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory(module, frontendApiProvider, subscriptionRepositoryProvider);
  }

  public static SelectedSubscriptionRepository provideSelectedSubscriptionRepository$app_prodRelease(
      DataModule instance, FrontendApi frontendApi, SubscriptionRepository subscriptionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedSubscriptionRepository$app_prodRelease(frontendApi, subscriptionRepository));
  }
}
