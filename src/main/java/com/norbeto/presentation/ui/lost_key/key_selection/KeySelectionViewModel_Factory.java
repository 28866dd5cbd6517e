/*
 * Supplies KeySelectionViewModel instances, with a new view model on each get() and no instance
 * kept by the factory. Five providers are stored once through create() or the constructor. get()
 * asks each provider for one value in the view model constructor's parameter order, then passes
 * the values to newInstance(), which calls that constructor.
 */
package com.norbeto.presentation.ui.lost_key.key_selection;

import com.norbeto.analytics.lost_key.KeySelectionAnalyticsDispatcher;
import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KeySelectionViewModel_Factory implements Factory<KeySelectionViewModel> {
  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<NorsaLiaRepository> norsaLiaRepositoryProvider;

  private final Provider<KeySelectionAnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * This is held as bikeRepositoryProvider but reaches newInstance() as bikeSpecsRepository. Only
   * position and type link the two names.
   */
  private final Provider<BikeSpecsRepository> bikeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The parameter order must match get() and newInstance(). A null provider is not rejected here
   * and fails on the first get().
   */
  public KeySelectionViewModel_Factory(Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<KeySelectionAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<BikeSpecsRepository> bikeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.norsaLiaRepositoryProvider = norsaLiaRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.bikeRepositoryProvider = bikeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public KeySelectionViewModel get() {
    // Providers are asked left to right, from getSelectedSubscriptionProvider to
    // ioDispatcherProvider. If one throws, the later providers are skipped and nothing is
    // returned.
    return newInstance(getSelectedSubscriptionProvider.get(), norsaLiaRepositoryProvider.get(), analyticsDispatcherProvider.get(), bikeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory per call.
   */
  public static KeySelectionViewModel_Factory create(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<KeySelectionAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<BikeSpecsRepository> bikeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new KeySelectionViewModel_Factory(getSelectedSubscriptionProvider, norsaLiaRepositoryProvider, analyticsDispatcherProvider, bikeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model directly from resolved values. get() also ends here, so both paths share
   * one constructor call.
   */
  public static KeySelectionViewModel newInstance(GetSelectedSubscription getSelectedSubscription,
      NorsaLiaRepository norsaLiaRepository, KeySelectionAnalyticsDispatcher analyticsDispatcher,
      BikeSpecsRepository bikeSpecsRepository, CoroutineDispatcher ioDispatcher) {
    return new KeySelectionViewModel(getSelectedSubscription, norsaLiaRepository, analyticsDispatcher, bikeSpecsRepository, ioDispatcher);
  }
}
