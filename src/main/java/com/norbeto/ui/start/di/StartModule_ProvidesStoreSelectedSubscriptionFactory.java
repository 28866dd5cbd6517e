/*
 * Supplies StoreSelectedSubscription to a Dagger graph from two dependencies, a GetUser use case
 * and a SelectedSubscriptionRepository. get() pulls one of each from its provider and passes both
 * to the static providesStoreSelectedSubscription, which calls StartModule and checks the result.
 * Nothing is cached, so how often each dependency is built depends only on how its provider is
 * scoped.
 */
package com.norbeto.ui.start.di;

import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvidesStoreSelectedSubscriptionFactory implements Factory<StoreSelectedSubscription> {
  private final StartModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  public StartModule_ProvidesStoreSelectedSubscriptionFactory(StartModule module,
      Provider<GetUser> getUserProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.selectedSubscriptionRepositoryProvider = selectedSubscriptionRepositoryProvider;
  }

  @Override
  public StoreSelectedSubscription get() {
    // Java evaluates arguments left to right, so the GetUser provider is asked before the
    // repository provider. This order matters only if building one of them has side effects on the
    // other.
    return providesStoreSelectedSubscription(module, getUserProvider.get(), selectedSubscriptionRepositoryProvider.get());
  }

  public static StartModule_ProvidesStoreSelectedSubscriptionFactory create(StartModule module,
      Provider<GetUser> getUserProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    return new StartModule_ProvidesStoreSelectedSubscriptionFactory(module, getUserProvider, selectedSubscriptionRepositoryProvider);
  }

  public static StoreSelectedSubscription providesStoreSelectedSubscription(StartModule instance,
      GetUser getUser, SelectedSubscriptionRepository selectedSubscriptionRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreSelectedSubscription(getUser, selectedSubscriptionRepository));
  }
}
