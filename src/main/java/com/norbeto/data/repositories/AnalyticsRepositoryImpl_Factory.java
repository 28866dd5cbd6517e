package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.analytics_logger.AnalyticsLoggerRepository;

/**
 * Builds a new AnalyticsRepositoryImpl on every get(), reading both sources each time.
 */
public final class AnalyticsRepositoryImpl_Factory implements d_2 {
  private final a_2 userRepositoryProvider;

  private final a_2 analyticsLoggerRepositoryProvider;

  public AnalyticsRepositoryImpl_Factory(a_2 userRepositoryProvider,
      a_2 analyticsLoggerRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsLoggerRepositoryProvider = analyticsLoggerRepositoryProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // Both sources share one declared type, so swapped arguments compile and then fail here with
    // ClassCastException.
    return newInstance((UserRepository) userRepositoryProvider.get(),
        (AnalyticsLoggerRepository) analyticsLoggerRepositoryProvider.get());
  }

  public static AnalyticsRepositoryImpl_Factory create(a_2 userRepositoryProvider,
      a_2 analyticsLoggerRepositoryProvider) {
    return new AnalyticsRepositoryImpl_Factory(userRepositoryProvider,
        analyticsLoggerRepositoryProvider);
  }

  /**
   * Lets callers build the repository directly, without a factory or its sources.
   */
  public static AnalyticsRepositoryImpl newInstance(UserRepository userRepository,
      AnalyticsLoggerRepository analyticsLoggerRepository) {
    return new AnalyticsRepositoryImpl(userRepository, analyticsLoggerRepository);
  }
}
