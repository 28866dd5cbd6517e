package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.SubscriptionRepository;

/**
 * Builds ReactivateSubscription from a SubscriptionRepository. The same repository type also feeds
 * the selected-subscription factories, and whether instances are shared depends on the provider
 * passed in.
 */
public final class ReactivateSubscription_Factory implements d_2<ReactivateSubscription> {
  private final a_2<SubscriptionRepository> subscriptionRepositoryProvider;

  public ReactivateSubscription_Factory(
      a_2<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public ReactivateSubscription get() {
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static ReactivateSubscription_Factory create(
      a_2<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new ReactivateSubscription_Factory(subscriptionRepositoryProvider);
  }

  public static ReactivateSubscription newInstance(SubscriptionRepository subscriptionRepository) {
    return new ReactivateSubscription(subscriptionRepository);
  }
}
