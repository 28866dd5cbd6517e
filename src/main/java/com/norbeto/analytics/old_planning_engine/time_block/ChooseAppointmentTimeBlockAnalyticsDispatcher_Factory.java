/*
 * Supplies ChooseAppointmentTimeBlockAnalyticsDispatcher objects: one stored Provider of
 * AnalyticsRepository is resolved on each get call, and the result is handed to newInstance for
 * construction.
 */
package com.norbeto.analytics.old_planning_engine.time_block;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockAnalyticsDispatcher_Factory implements Factory<ChooseAppointmentTimeBlockAnalyticsDispatcher> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public ChooseAppointmentTimeBlockAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ChooseAppointmentTimeBlockAnalyticsDispatcher get() {
    // Fetching the repository here rather than in the constructor delays the lookup until a
    // dispatcher is actually needed.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static ChooseAppointmentTimeBlockAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ChooseAppointmentTimeBlockAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  /**
   * Direct construction path that needs no factory instance or provider.
   */
  public static ChooseAppointmentTimeBlockAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new ChooseAppointmentTimeBlockAnalyticsDispatcher(analyticsRepository);
  }
}
