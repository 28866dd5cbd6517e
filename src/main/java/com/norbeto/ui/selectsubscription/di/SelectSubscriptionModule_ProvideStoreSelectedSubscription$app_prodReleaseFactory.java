/*
 * Supplies StoreSelectedSubscription for injection by combining a GetUser and a
 * SelectedSubscriptionRepository through SelectSubscriptionModule. Both dependencies stay behind
 * providers until get() runs, so building the factory creates nothing. get() resolves them and
 * then routes through the static provide method, which turns a null from the module into an
 * exception.
 */
package com.norbeto.ui.selectsubscription.di;

import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSubscriptionModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory implements Factory<StoreSelectedSubscription> {
  private final SelectSubscriptionModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  public SelectSubscriptionModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory(
      SelectSubscriptionModule module, Provider<GetUser> getUserProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.selectedSubscriptionRepositoryProvider = selectedSubscriptionRepositoryProvider;
  }

  @Override
  public StoreSelectedSubscription get() {
    // GetUser comes from its own provider. If that provider caches, the GetUser passed here can be
    // the same instance that other consumers of that provider receive.
    return provideStoreSelectedSubscription$app_prodRelease(
        module, getUserProvider.get(), selectedSubscriptionRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring this factory. It only stores the providers and does not resolve
   * them.
   */
  public static SelectSubscriptionModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory create(
      SelectSubscriptionModule module, Provider<GetUser> getUserProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    return new SelectSubscriptionModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory(module, getUserProvider, selectedSubscriptionRepositoryProvider);
  }

  public static StoreSelectedSubscription provideStoreSelectedSubscription$app_prodRelease(
      SelectSubscriptionModule module, GetUser getUser,
      SelectedSubscriptionRepository selectedSubscriptionRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreSelectedSubscription$app_prodRelease(getUser, selectedSubscriptionRepository));
  }
}
