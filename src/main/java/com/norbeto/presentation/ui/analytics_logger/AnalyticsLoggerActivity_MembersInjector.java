/*
 * Fills the analyticsLoggerRepository field of an AnalyticsLoggerActivity as Dagger's
 * MembersInjector. injectMembers takes a repository from the stored provider and passes it to the
 * static injectAnalyticsLoggerRepository, which assigns it. create only wraps the constructor.
 */
package com.norbeto.presentation.ui.analytics_logger;

import com.norbeto.data.repositories.analytics_logger.AnalyticsLoggerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsLoggerActivity_MembersInjector implements MembersInjector<AnalyticsLoggerActivity> {
  private final Provider<AnalyticsLoggerRepository> analyticsLoggerRepositoryProvider;

  public AnalyticsLoggerActivity_MembersInjector(Provider<AnalyticsLoggerRepository> analyticsLoggerRepositoryProvider) {
    this.analyticsLoggerRepositoryProvider = analyticsLoggerRepositoryProvider;
  }

  public static MembersInjector<AnalyticsLoggerActivity> create(
      Provider<AnalyticsLoggerRepository> analyticsLoggerRepositoryProvider) {
    return new AnalyticsLoggerActivity_MembersInjector(analyticsLoggerRepositoryProvider);
  }

  @Override
  public void injectMembers(AnalyticsLoggerActivity instance) {
    // get runs on every injectMembers call, so whether two activities share a repository depends
    // on how the provider's binding is scoped.
    injectAnalyticsLoggerRepository(instance, analyticsLoggerRepositoryProvider.get());
  }

  public static void injectAnalyticsLoggerRepository(AnalyticsLoggerActivity instance,
      AnalyticsLoggerRepository analyticsLoggerRepository) {
    instance.analyticsLoggerRepository = analyticsLoggerRepository;
  }
}
