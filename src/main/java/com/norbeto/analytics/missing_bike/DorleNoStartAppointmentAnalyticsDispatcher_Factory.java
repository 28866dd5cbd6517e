/*
 * Produces DorleNoStartAppointmentAnalyticsDispatcher instances: get pulls an AnalyticsRepository
 * from the held provider and passes it to newInstance, which invokes the dispatcher's one-argument
 * constructor.
 */
package com.norbeto.analytics.missing_bike;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DorleNoStartAppointmentAnalyticsDispatcher_Factory implements Factory<DorleNoStartAppointmentAnalyticsDispatcher> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public DorleNoStartAppointmentAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public DorleNoStartAppointmentAnalyticsDispatcher get() {
    // Each invocation builds a separate dispatcher; this class caches nothing between calls.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static DorleNoStartAppointmentAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DorleNoStartAppointmentAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  /**
   * Public and static so code that already holds a repository can build a dispatcher without the
   * factory object.
   */
  public static DorleNoStartAppointmentAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new DorleNoStartAppointmentAnalyticsDispatcher(analyticsRepository);
  }
}
