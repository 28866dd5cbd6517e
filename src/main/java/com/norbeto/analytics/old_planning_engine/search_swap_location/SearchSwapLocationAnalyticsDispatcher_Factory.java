/*
 * Builds SearchSwapLocationAnalyticsDispatcher instances by resolving a stored AnalyticsRepository
 * provider in get and passing the repository through newInstance to the constructor.
 */
package com.norbeto.analytics.old_planning_engine.search_swap_location;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSwapLocationAnalyticsDispatcher_Factory implements Factory<SearchSwapLocationAnalyticsDispatcher> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public SearchSwapLocationAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // The constructor only stores the provider, so creating the factory does not touch the
    // repository.
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SearchSwapLocationAnalyticsDispatcher get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static method.
   */
  public static SearchSwapLocationAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SearchSwapLocationAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  public static SearchSwapLocationAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new SearchSwapLocationAnalyticsDispatcher(analyticsRepository);
  }
}
