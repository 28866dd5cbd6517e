/*
 * Supplies MenuAnalyticsDispatcher objects through Dagger's Factory interface, deferring the
 * repository lookup to get, which feeds the resolved AnalyticsRepository into newInstance.
 */
package com.norbeto.analytics.menu;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuAnalyticsDispatcher_Factory implements Factory<MenuAnalyticsDispatcher> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public MenuAnalyticsDispatcher_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public MenuAnalyticsDispatcher get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved or constructed here.
   */
  public static MenuAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MenuAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  /**
   * Usable directly when a repository is already in hand, skipping the provider and the factory
   * object.
   */
  public static MenuAnalyticsDispatcher newInstance(AnalyticsRepository analyticsRepository) {
    return new MenuAnalyticsDispatcher(analyticsRepository);
  }
}
