/*
 * Builds MainBottomNavigationAnalyticsDispatcher objects for Dagger: create stores a Provider of
 * AnalyticsRepository, get resolves it and hands the repository to newInstance, which calls the
 * dispatcher's constructor.
 */
package com.norbeto.analytics.main;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainBottomNavigationAnalyticsDispatcher_Factory implements Factory<MainBottomNavigationAnalyticsDispatcher> {
  /**
   * Held unresolved so that no repository is fetched until get runs.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public MainBottomNavigationAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public MainBottomNavigationAnalyticsDispatcher get() {
    // Asks the provider anew on each call and returns a new dispatcher every time.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static MainBottomNavigationAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MainBottomNavigationAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  public static MainBottomNavigationAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new MainBottomNavigationAnalyticsDispatcher(analyticsRepository);
  }
}
