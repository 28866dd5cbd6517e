package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.SubscriptionRepository;

/**
 * Creates StoreSelectedSubscription over a SubscriptionRepository. Each get() call constructs a
 * new instance.
 */
public final class StoreSelectedSubscription_Factory implements d_2<StoreSelectedSubscription> {
  private final a_2<SubscriptionRepository> subscriptionRepositoryProvider;

  public StoreSelectedSubscription_Factory(
      a_2<SubscriptionRepository> subscriptionRepositoryProvider) {
    // The provider is only stored here and is first dereferenced in get().
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public StoreSelectedSubscription get() {
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static StoreSelectedSubscription_Factory create(
      a_2<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new StoreSelectedSubscription_Factory(subscriptionRepositoryProvider);
  }

  public static StoreSelectedSubscription newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new StoreSelectedSubscription(subscriptionRepository);
  }
}
