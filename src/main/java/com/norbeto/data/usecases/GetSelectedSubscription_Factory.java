/*
 * Produces GetSelectedSubscription objects for Dagger from a single SubscriptionRepository
 * provider. get() resolves the provider and passes the repository through newInstance to the
 * constructor; create() only wraps the provider.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.SubscriptionRepository;

public final class GetSelectedSubscription_Factory implements Factory<GetSelectedSubscription> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public GetSelectedSubscription_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Kept as a provider rather than a repository, so resolution is delayed until get().
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetSelectedSubscription get() {
    // A new GetSelectedSubscription is built on every call; whether the repository inside is
    // shared depends on how its provider is bound.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static GetSelectedSubscription_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new GetSelectedSubscription_Factory(subscriptionRepositoryProvider);
  }

  public static GetSelectedSubscription newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new GetSelectedSubscription(subscriptionRepository);
  }
}
