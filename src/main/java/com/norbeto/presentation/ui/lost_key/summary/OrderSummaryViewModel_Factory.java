/*
 * Builds an OrderSummaryViewModel from a repository provider and an analytics dispatcher provider.
 * The constructor or create() stores both providers. Each get() takes one value from each and
 * hands them to newInstance, which invokes the view model constructor.
 */
package com.norbeto.presentation.ui.lost_key.summary;

import com.norbeto.analytics.lost_key.OrderSummaryAnalyticsDispatcher;
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSummaryViewModel_Factory implements Factory<OrderSummaryViewModel> {
  private final Provider<NorsaLiaRepository> norsaLiaRepositoryProvider;

  private final Provider<OrderSummaryAnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Only stores the providers, so nothing is built until get() is called.
   */
  public OrderSummaryViewModel_Factory(Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<OrderSummaryAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.norsaLiaRepositoryProvider = norsaLiaRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public OrderSummaryViewModel get() {
    // Each call yields a new view model. The repository is requested before the analytics
    // dispatcher.
    return newInstance(norsaLiaRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  public static OrderSummaryViewModel_Factory create(
      Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<OrderSummaryAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new OrderSummaryViewModel_Factory(norsaLiaRepositoryProvider, analyticsDispatcherProvider);
  }

  /**
   * This lets callers that already hold both dependencies skip the providers. It passes the values
   * through in the same order.
   */
  public static OrderSummaryViewModel newInstance(NorsaLiaRepository norsaLiaRepository,
      OrderSummaryAnalyticsDispatcher analyticsDispatcher) {
    return new OrderSummaryViewModel(norsaLiaRepository, analyticsDispatcher);
  }
}
