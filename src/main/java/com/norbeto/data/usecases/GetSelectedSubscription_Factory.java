package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.SubscriptionRepository;

/**
 * Creates GetSelectedSubscription around a SubscriptionRepository. No instance is held, so each
 * get() constructs a new one.
 */
public final class GetSelectedSubscription_Factory implements d_2<GetSelectedSubscription> {
  private final a_2<SubscriptionRepository> subscriptionRepositoryProvider;

  public GetSelectedSubscription_Factory(
      a_2<SubscriptionRepository> subscriptionRepositoryProvider) {
    // There is no null check here. A null provider fails only later, when get() dereferences it.
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetSelectedSubscription get() {
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static GetSelectedSubscription_Factory create(
      a_2<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new GetSelectedSubscription_Factory(subscriptionRepositoryProvider);
  }

  public static GetSelectedSubscription newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new GetSelectedSubscription(subscriptionRepository);
  }
}
