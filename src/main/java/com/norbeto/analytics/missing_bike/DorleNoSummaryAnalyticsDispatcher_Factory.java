/*
 * Wires an AnalyticsRepository provider to DorleNoSummaryAnalyticsDispatcher construction, with
 * get as the only path that resolves the provider.
 */
package com.norbeto.analytics.missing_bike;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DorleNoSummaryAnalyticsDispatcher_Factory implements Factory<DorleNoSummaryAnalyticsDispatcher> {
  /**
   * Kept as a Provider rather than a repository so the lookup waits until a dispatcher is
   * requested.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public DorleNoSummaryAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public DorleNoSummaryAnalyticsDispatcher get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static DorleNoSummaryAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DorleNoSummaryAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  /**
   * Bypasses the provider entirely; whatever repository is passed goes straight to the
   * constructor.
   */
  public static DorleNoSummaryAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new DorleNoSummaryAnalyticsDispatcher(analyticsRepository);
  }
}
