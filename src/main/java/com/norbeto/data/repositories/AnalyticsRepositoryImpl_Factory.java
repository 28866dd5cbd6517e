/*
 * Dagger factory for AnalyticsRepositoryImpl that resolves a UserRepository and an
 * AnalyticsLoggerRepository from their providers on each get and hands them to a new instance.
 * create pairs the two providers for the component, and newInstance lets callers build directly
 * from resolved dependencies.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.analytics_logger.AnalyticsLoggerRepository;

public final class AnalyticsRepositoryImpl_Factory implements Factory {
  private final Provider userRepositoryProvider;

  private final Provider analyticsLoggerRepositoryProvider;

  public AnalyticsRepositoryImpl_Factory(Provider userRepositoryProvider,
      Provider analyticsLoggerRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsLoggerRepositoryProvider = analyticsLoggerRepositoryProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // Arguments follow the constructor order, user repository first; a provider of the wrong type
    // fails with ClassCastException.
    return newInstance((UserRepository) userRepositoryProvider.get(),
        (AnalyticsLoggerRepository) analyticsLoggerRepositoryProvider.get());
  }

  public static AnalyticsRepositoryImpl_Factory create(Provider userRepositoryProvider,
      Provider analyticsLoggerRepositoryProvider) {
    return new AnalyticsRepositoryImpl_Factory(userRepositoryProvider,
        analyticsLoggerRepositoryProvider);
  }

  public static AnalyticsRepositoryImpl newInstance(UserRepository userRepository,
      AnalyticsLoggerRepository analyticsLoggerRepository) {
    return new AnalyticsRepositoryImpl(userRepository, analyticsLoggerRepository);
  }
}
