package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.usecases.GetSelectedSubscription;

/**
 * Builds a new BikeSpecsRepository on every get(), from the GetSelectedSubscription its source
 * yields then.
 */
public final class BikeSpecsRepository_Factory implements d_2 {
  private final a_2 getSelectedSubscriptionProvider;

  public BikeSpecsRepository_Factory(a_2 getSelectedSubscriptionProvider) {
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public BikeSpecsRepository get() {
    return newInstance((GetSelectedSubscription) getSelectedSubscriptionProvider.get());
  }

  /**
   * Only wraps the source; nothing is read until get().
   */
  public static BikeSpecsRepository_Factory create(
      a_2 getSelectedSubscriptionProvider) {
    return new BikeSpecsRepository_Factory(getSelectedSubscriptionProvider);
  }

  public static BikeSpecsRepository newInstance(
      GetSelectedSubscription getSelectedSubscription) {
    return new BikeSpecsRepository(getSelectedSubscription);
  }
}
