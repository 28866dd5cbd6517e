/*
 * Creates MiveNiaAnalyticsDispatcher objects for Dagger, resolving the held AnalyticsRepository
 * provider in get and constructing through newInstance.
 */
package com.norbeto.analytics.pick_swap_store;

import com.norbeto.data.repositories.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiveNiaAnalyticsDispatcher_Factory implements Factory<MiveNiaAnalyticsDispatcher> {
  /**
   * The only state; set once in the constructor and read on every get.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public MiveNiaAnalyticsDispatcher_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public MiveNiaAnalyticsDispatcher get() {
    // Produces a new dispatcher on each call, with whatever repository the provider returns at
    // that moment.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static MiveNiaAnalyticsDispatcher_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MiveNiaAnalyticsDispatcher_Factory(analyticsRepositoryProvider);
  }

  public static MiveNiaAnalyticsDispatcher newInstance(
      AnalyticsRepository analyticsRepository) {
    return new MiveNiaAnalyticsDispatcher(analyticsRepository);
  }
}
