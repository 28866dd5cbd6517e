/*
 * Turns a Provider of AnalyticsRepository into DorleNoReportAnalyticsDispatcher instances: the
 * factory keeps the provider, and each get call resolves it and passes the result to newInstance.
 */
package com.norbeto.analytics.missing_bike;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DorleNoReportAnalyticsDispatcher_Factory implements Factory<DorleNoReportAnalyticsDispatcher> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public DorleNoReportAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public DorleNoReportAnalyticsDispatcher get() {
    // A fresh dispatcher results from every call; whether the repository is shared between them
    // depends on how the provider is bound.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static DorleNoReportAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DorleNoReportAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  public static DorleNoReportAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new DorleNoReportAnalyticsDispatcher(analyticsRepository);
  }
}
