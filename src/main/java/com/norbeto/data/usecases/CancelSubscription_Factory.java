/*
 * Builds CancelSubscription objects for dependency injection. Each get() call pulls one
 * SubscriptionRepository and one UserRepository from the held providers and passes them to a new
 * CancelSubscription through newInstance. create() and the constructor only store the providers,
 * so no repository is resolved until get() runs.
 */
package com.norbeto.data.usecases;

import com.norbeto.data.repositories.SubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelSubscription_Factory implements Factory<CancelSubscription> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CancelSubscription_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CancelSubscription get() {
    // Java evaluates arguments left to right, so the subscription provider is queried before the
    // user provider, and every call yields a fresh CancelSubscription.
    return newInstance(subscriptionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static CancelSubscription_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CancelSubscription_Factory(subscriptionRepositoryProvider, userRepositoryProvider);
  }

  public static CancelSubscription newInstance(SubscriptionRepository subscriptionRepository,
      UserRepository userRepository) {
    return new CancelSubscription(subscriptionRepository, userRepository);
  }
}
