/*
 * Each get() call pulls an OffersRepository and an OfferOverviewAnalyticsDispatcher from the
 * stored providers and hands them to newInstance, which calls the view model constructor; create
 * builds a new factory per call.
 */
package com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview;

import com.norbeto.analytics.cancel_subscription.offer_overview.OfferOverviewAnalyticsDispatcher;
import com.norbeto.data.repositories.offers.OffersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DorsaNoOverViewModel from two providers, one per constructor argument.
 */
public final class DorsaNoOverViewModel_Factory implements Factory<DorsaNoOverViewModel> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<OfferOverviewAnalyticsDispatcher> analyticsDispatcherProvider;

  public DorsaNoOverViewModel_Factory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<OfferOverviewAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public DorsaNoOverViewModel get() {
    // Providers are resolved only here, not in the constructor, so a factory can exist before its
    // dependencies do. The repository comes first and the dispatcher second, matching
    // newInstance's parameters by position.
    return newInstance(offersRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  public static DorsaNoOverViewModel_Factory create(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<OfferOverviewAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new DorsaNoOverViewModel_Factory(offersRepositoryProvider, analyticsDispatcherProvider);
  }

  /**
   * Usable without any providers when both dependencies are already built.
   */
  public static DorsaNoOverViewModel newInstance(OffersRepository offersRepository,
      OfferOverviewAnalyticsDispatcher analyticsDispatcher) {
    return new DorsaNoOverViewModel(offersRepository, analyticsDispatcher);
  }
}
