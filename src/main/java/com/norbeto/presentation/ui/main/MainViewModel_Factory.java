/*
 * Builds a MainViewModel from five providers: two use cases, a deep link repository, a bottom
 * navigation analytics dispatcher and a shared preference repository. The providers are captured
 * by the constructor or create(). get() asks each one for a value and passes the five values, in
 * field order, to newInstance, which calls the view model constructor. Apart from the stored
 * providers, no state carries over between get() calls.
 */
package com.norbeto.presentation.ui.main;

import com.norbeto.analytics.main.MainBottomNavigationAnalyticsDispatcher;
import com.norbeto.data.repositories.DeepLinksRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.usecases.GetBookedSwapBlocks;
import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<DeepLinksRepository> deepLinksRepositoryProvider;

  private final Provider<MainBottomNavigationAnalyticsDispatcher> mainBottomNavigationAnalyticsDispatcherProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public MainViewModel_Factory(Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<DeepLinksRepository> deepLinksRepositoryProvider,
      Provider<MainBottomNavigationAnalyticsDispatcher> mainBottomNavigationAnalyticsDispatcherProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.getBookedSwapBlocksProvider = getBookedSwapBlocksProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.deepLinksRepositoryProvider = deepLinksRepositoryProvider;
    this.mainBottomNavigationAnalyticsDispatcherProvider = mainBottomNavigationAnalyticsDispatcherProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are queried from left to right: booked swap blocks, selected subscription, deep
    // links, analytics, then shared preferences. A provider that throws stops construction before
    // the later ones are asked.
    return newInstance(getBookedSwapBlocksProvider.get(), getSelectedSubscriptionProvider.get(), deepLinksRepositoryProvider.get(), mainBottomNavigationAnalyticsDispatcherProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static way to obtain the factory.
   */
  public static MainViewModel_Factory create(
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<DeepLinksRepository> deepLinksRepositoryProvider,
      Provider<MainBottomNavigationAnalyticsDispatcher> mainBottomNavigationAnalyticsDispatcherProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new MainViewModel_Factory(getBookedSwapBlocksProvider, getSelectedSubscriptionProvider, deepLinksRepositoryProvider, mainBottomNavigationAnalyticsDispatcherProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Takes dependencies that are already built and forwards them unchanged, so the view model can
   * be created without providers.
   */
  public static MainViewModel newInstance(GetBookedSwapBlocks getBookedSwapBlocks,
      GetSelectedSubscription getSelectedSubscription, DeepLinksRepository deepLinksRepository,
      MainBottomNavigationAnalyticsDispatcher mainBottomNavigationAnalyticsDispatcher,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new MainViewModel(getBookedSwapBlocks, getSelectedSubscription, deepLinksRepository, mainBottomNavigationAnalyticsDispatcher, sharedPreferenceRepository);
  }
}
