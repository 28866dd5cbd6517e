/*
 * Creates SubscriptionViewModel instances for Dagger from a single provider of
 * GetSelectedSubscription. It fetches a value from that provider on each get call and hands it to
 * newInstance.
 */
package com.norbeto.presentation.ui.account.subscription.detail;

import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public SubscriptionViewModel_Factory(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance(getSelectedSubscriptionProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new SubscriptionViewModel_Factory(getSelectedSubscriptionProvider);
  }

  /**
   * A static entry that builds the ViewModel from a use case the caller already holds, with no
   * provider involved.
   */
  public static SubscriptionViewModel newInstance(
      GetSelectedSubscription getSelectedSubscription) {
    return new SubscriptionViewModel(getSelectedSubscription);
  }
}
