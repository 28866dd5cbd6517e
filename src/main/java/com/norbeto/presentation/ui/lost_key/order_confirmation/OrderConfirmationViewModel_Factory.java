/*
 * Builds an OrderConfirmationViewModel from two providers. The providers are stored when the
 * factory is constructed. Each get() asks each provider for one value and passes both to
 * newInstance, which calls the view model constructor.
 */
package com.norbeto.presentation.ui.lost_key.order_confirmation;

import com.norbeto.analytics.lost_key.OrderConfirmationAnalyticsDispatcher;
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmationViewModel_Factory implements Factory<OrderConfirmationViewModel> {
  private final Provider<NorsaLiaRepository> norsaLiaRepositoryProvider;

  private final Provider<OrderConfirmationAnalyticsDispatcher> analyticsDispatcherProvider;

  public OrderConfirmationViewModel_Factory(
      Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<OrderConfirmationAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.norsaLiaRepositoryProvider = norsaLiaRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public OrderConfirmationViewModel get() {
    // Every call creates a new view model. The repository provider is asked first and the
    // analytics provider second, matching the constructor's argument order.
    return newInstance(norsaLiaRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  public static OrderConfirmationViewModel_Factory create(
      Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<OrderConfirmationAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new OrderConfirmationViewModel_Factory(norsaLiaRepositoryProvider, analyticsDispatcherProvider);
  }

  /**
   * This static form lets a caller that already holds both dependencies build the view model
   * without any providers.
   */
  public static OrderConfirmationViewModel newInstance(NorsaLiaRepository norsaLiaRepository,
      OrderConfirmationAnalyticsDispatcher analyticsDispatcher) {
    return new OrderConfirmationViewModel(norsaLiaRepository, analyticsDispatcher);
  }
}
