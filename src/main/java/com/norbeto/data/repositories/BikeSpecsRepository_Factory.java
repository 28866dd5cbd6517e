/*
 * Dagger factory that creates a new BikeSpecsRepository on each get from the
 * GetSelectedSubscription its provider yields at that moment; create wraps the provider, and
 * newInstance builds directly from a resolved use case.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.usecases.GetSelectedSubscription;

public final class BikeSpecsRepository_Factory implements Factory {
  private final Provider getSelectedSubscriptionProvider;

  public BikeSpecsRepository_Factory(Provider getSelectedSubscriptionProvider) {
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public BikeSpecsRepository get() {
    // The provider is read on every call, not cached.
    return newInstance((GetSelectedSubscription) getSelectedSubscriptionProvider.get());
  }

  public static BikeSpecsRepository_Factory create(
      Provider getSelectedSubscriptionProvider) {
    return new BikeSpecsRepository_Factory(getSelectedSubscriptionProvider);
  }

  public static BikeSpecsRepository newInstance(
      GetSelectedSubscription getSelectedSubscription) {
    return new BikeSpecsRepository(getSelectedSubscription);
  }
}
