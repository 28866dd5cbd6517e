/*
 * Supplies a StoreSelectedSubscription to Dagger by handing the work to a HomeModule method. The
 * factory keeps the module and two providers. Each get() call resolves a
 * SelectedSubscriptionRepository and a GetUser from those providers and passes both, with the
 * module, to the static helper. The helper calls the module and rejects a null result.
 */
package com.norbeto.ui.home.di;

import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory implements Factory<StoreSelectedSubscription> {
  private final HomeModule module;

  private final Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private final Provider<GetUser> getUserProvider;

  public HomeModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory(HomeModule module,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider,
      Provider<GetUser> getUserProvider) {
    this.module = module;
    this.selectedSubscriptionRepositoryProvider = selectedSubscriptionRepositoryProvider;
    this.getUserProvider = getUserProvider;
  }

  /**
   * Providers are queried here rather than in the constructor, so each call resolves its
   * dependencies anew. Whether the same repository and user use case come back depends on how each
   * provider is scoped.
   */
  @Override
  public StoreSelectedSubscription get() {
    return provideStoreSelectedSubscription$app_prodRelease(module, selectedSubscriptionRepositoryProvider.get(), getUserProvider.get());
  }

  public static HomeModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory create(
      HomeModule module,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider,
      Provider<GetUser> getUserProvider) {
    return new HomeModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory(module, selectedSubscriptionRepositoryProvider, getUserProvider);
  }

  /**
   * The static form lets callers that already hold resolved arguments reach the module method
   * without a factory instance.
   */
  public static StoreSelectedSubscription provideStoreSelectedSubscription$app_prodRelease(
      HomeModule instance, SelectedSubscriptionRepository selectedSubscriptionRepository,
      GetUser getUser) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreSelectedSubscription$app_prodRelease(selectedSubscriptionRepository, getUser));
  }
}
