/*
 * Supplies StoreSelectedSubscription instances to Dagger from a SubscriptionRepository provider.
 * get() resolves the provider and forwards the repository through newInstance to the constructor;
 * create() stores the provider without resolving it.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.SubscriptionRepository;

public final class StoreSelectedSubscription_Factory implements Factory<StoreSelectedSubscription> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public StoreSelectedSubscription_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Resolution is deferred; the repository is only fetched when get() runs.
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public StoreSelectedSubscription get() {
    // Every call builds a new StoreSelectedSubscription, with the repository fetched from the
    // provider at that time.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static StoreSelectedSubscription_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new StoreSelectedSubscription_Factory(subscriptionRepositoryProvider);
  }

  public static StoreSelectedSubscription newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new StoreSelectedSubscription(subscriptionRepository);
  }
}
