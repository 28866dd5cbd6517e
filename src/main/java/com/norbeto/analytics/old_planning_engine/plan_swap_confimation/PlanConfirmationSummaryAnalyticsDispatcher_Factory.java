/*
 * Makes PlanConfirmationSummaryAnalyticsDispatcher objects on demand: the factory holds a Provider
 * of AnalyticsRepository, get resolves it, and newInstance passes the repository to the
 * dispatcher's constructor.
 */
package com.norbeto.analytics.old_planning_engine.plan_swap_confimation;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the dispatcher can be requested wherever a Provider of it is
 * expected.
 */
public final class PlanConfirmationSummaryAnalyticsDispatcher_Factory implements Factory<PlanConfirmationSummaryAnalyticsDispatcher> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public PlanConfirmationSummaryAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public PlanConfirmationSummaryAnalyticsDispatcher get() {
    // No caching: two get calls give two distinct dispatchers.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static PlanConfirmationSummaryAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PlanConfirmationSummaryAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  public static PlanConfirmationSummaryAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new PlanConfirmationSummaryAnalyticsDispatcher(analyticsRepository);
  }
}
