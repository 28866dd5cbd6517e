/*
 * Builds CancelSubscriptionStorePickerViewModel instances for Dagger from five providers, one per
 * constructor argument. The constructor only stores the providers. Each get() call asks every
 * provider for a value and passes the results to newInstance, which calls the view model
 * constructor directly. create wraps a set of providers in a new factory, and newInstance can also
 * be called on its own when the five dependencies are already at hand.
 */
package com.norbeto.presentation.ui.cancel_subscription.store_picker;

import com.norbeto.analytics.cancel_subscription.CancelSubscriptionStoreAnalyticsDispatcher;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CancelSubscriptionStorePickerViewModel_Factory implements Factory<CancelSubscriptionStorePickerViewModel> {
  /**
   * The providers are held, not resolved, so no dependency is obtained until get() runs; whether
   * repeated get() calls receive the same repository objects depends on what each provider
   * returns.
   */
  private final Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider;

  private final Provider<CancelSubscriptionStoreAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CancelSubscriptionStorePickerViewModel_Factory(
      Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider,
      Provider<CancelSubscriptionStoreAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.cancelSubscriptionRepositoryProvider = cancelSubscriptionRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CancelSubscriptionStorePickerViewModel get() {
    // Providers are queried in constructor-argument order, and the arguments are passed by
    // position, so this order must keep matching newInstance: repository, analytics dispatcher,
    // StoreRepository, NavigatorRepository, then the CoroutineDispatcher.
    return newInstance(cancelSubscriptionRepositoryProvider.get(), analyticsDispatcherProvider.get(), storeRepositoryProvider.get(), navigatorRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Builds a new factory on every call; unlike the key factories, no single shared instance is
   * kept.
   */
  public static CancelSubscriptionStorePickerViewModel_Factory create(
      Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider,
      Provider<CancelSubscriptionStoreAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CancelSubscriptionStorePickerViewModel_Factory(cancelSubscriptionRepositoryProvider, analyticsDispatcherProvider, storeRepositoryProvider, navigatorRepositoryProvider, ioDispatcherProvider);
  }

  public static CancelSubscriptionStorePickerViewModel newInstance(
      CancelSubscriptionRepository cancelSubscriptionRepository,
      CancelSubscriptionStoreAnalyticsDispatcher analyticsDispatcher, StoreRepository storeRepository,
      NavigatorRepository navigatorRepository, CoroutineDispatcher ioDispatcher) {
    return new CancelSubscriptionStorePickerViewModel(cancelSubscriptionRepository, analyticsDispatcher, storeRepository, navigatorRepository, ioDispatcher);
  }
}
