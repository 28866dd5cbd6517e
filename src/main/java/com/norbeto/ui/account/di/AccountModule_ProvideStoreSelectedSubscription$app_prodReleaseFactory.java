/*
 * Wraps the module method that builds StoreSelectedSubscription as a Factory. get() draws a
 * GetUser and a SelectedSubscriptionRepository from its two providers, in that order, and hands
 * both to the module method. Nothing is cached, so whether those inputs are shared depends
 * entirely on the providers passed to create().
 */
package com.norbeto.ui.account.di;

import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory implements Factory<StoreSelectedSubscription> {
  private final AccountModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  public AccountModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory(AccountModule module,
      Provider<GetUser> getUserProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.selectedSubscriptionRepositoryProvider = selectedSubscriptionRepositoryProvider;
  }

  @Override
  public StoreSelectedSubscription get() {
    // Both arguments are resolved on each call; if a provider returns one memoized instance, that
    // same object reaches every StoreSelectedSubscription built here.
    return provideStoreSelectedSubscription$app_prodRelease(module, getUserProvider.get(), selectedSubscriptionRepositoryProvider.get());
  }

  public static AccountModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory create(
      AccountModule module, Provider<GetUser> getUserProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    return new AccountModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory(module, getUserProvider, selectedSubscriptionRepositoryProvider);
  }

  public static StoreSelectedSubscription provideStoreSelectedSubscription$app_prodRelease(
      AccountModule instance, GetUser getUser,
      SelectedSubscriptionRepository selectedSubscriptionRepository) {
    // The static form lets a caller that already holds the two inputs skip the providers; a null
    // result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreSelectedSubscription$app_prodRelease(getUser, selectedSubscriptionRepository));
  }
}
