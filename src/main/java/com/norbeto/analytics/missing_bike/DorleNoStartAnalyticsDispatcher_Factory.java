/*
 * Creates DorleNoStartAnalyticsDispatcher objects for Dagger by pairing a stored
 * AnalyticsRepository provider with a static constructor call.
 */
package com.norbeto.analytics.missing_bike;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DorleNoStartAnalyticsDispatcher_Factory implements Factory<DorleNoStartAnalyticsDispatcher> {
  /**
   * Resolved once per get call, never in the constructor or in create.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public DorleNoStartAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public DorleNoStartAnalyticsDispatcher get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it accepts the provider without resolving
   * it.
   */
  public static DorleNoStartAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DorleNoStartAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  /**
   * Calls the dispatcher constructor with exactly the repository given.
   */
  public static DorleNoStartAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new DorleNoStartAnalyticsDispatcher(analyticsRepository);
  }
}
