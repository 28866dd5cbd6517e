/*
 * Produces StoreSelectedSubscription for the splash graph from a GetUser and a
 * SelectedSubscriptionRepository, both held as providers until get() is called. The module method
 * combines them, and the static helper rejects a null result.
 */
package com.norbeto.ui.splash.di;

import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidesStoreSelectedSubscriptionFactory implements Factory<StoreSelectedSubscription> {
  private final SplashModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  public SplashModule_ProvidesStoreSelectedSubscriptionFactory(SplashModule module,
      Provider<GetUser> getUserProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.selectedSubscriptionRepositoryProvider = selectedSubscriptionRepositoryProvider;
  }

  @Override
  public StoreSelectedSubscription get() {
    // In the splash component the GetUser provider is the cached one, so the GetUser inside this
    // object is the same instance the presenter receives. The repository provider is an uncached
    // adapter that asks the application component on each call.
    return providesStoreSelectedSubscription(module, getUserProvider.get(), selectedSubscriptionRepositoryProvider.get());
  }

  public static SplashModule_ProvidesStoreSelectedSubscriptionFactory create(SplashModule module,
      Provider<GetUser> getUserProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    return new SplashModule_ProvidesStoreSelectedSubscriptionFactory(module, getUserProvider, selectedSubscriptionRepositoryProvider);
  }

  public static StoreSelectedSubscription providesStoreSelectedSubscription(SplashModule module,
      GetUser getUser, SelectedSubscriptionRepository selectedSubscriptionRepository) {
    return Preconditions.checkNotNullFromProvides(module.providesStoreSelectedSubscription(getUser, selectedSubscriptionRepository));
  }
}
