/*
 * Supplies ReactivateSubscription instances to Dagger from a single SubscriptionRepository
 * provider. get() resolves that provider and passes the repository through newInstance to the
 * constructor; create() only wraps the provider.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.SubscriptionRepository;

public final class ReactivateSubscription_Factory implements Factory<ReactivateSubscription> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public ReactivateSubscription_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Provider is stored as is, so the repository is not fetched here.
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public ReactivateSubscription get() {
    // Each call resolves the repository and builds a new ReactivateSubscription; whether that
    // repository is shared depends on its provider.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static ReactivateSubscription_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new ReactivateSubscription_Factory(subscriptionRepositoryProvider);
  }

  public static ReactivateSubscription newInstance(SubscriptionRepository subscriptionRepository) {
    return new ReactivateSubscription(subscriptionRepository);
  }
}
