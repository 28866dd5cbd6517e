/*
 * Builds a MissingReportSummaryViewModel for Dagger from three providers: a DorleNo repository, a
 * navigator repository and a summary analytics dispatcher. create stores the providers in a new
 * factory. Each call to get reads every provider once and passes the values to newInstance, which
 * calls the view model constructor in that order.
 */
package com.norbeto.presentation.ui.missing_bike.summary;

import com.norbeto.analytics.missing_bike.DorleNoSummaryAnalyticsDispatcher;
import com.norbeto.data.repositories.missing_bike.DorleNoRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The constructor only stores the providers and calls none of them before get.
 */
public final class MissingReportSummaryViewModel_Factory implements Factory<MissingReportSummaryViewModel> {
  private final Provider<DorleNoRepository> dorleNoRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<DorleNoSummaryAnalyticsDispatcher> dorleNoSummaryAnalyticsDispatcherProvider;

  public MissingReportSummaryViewModel_Factory(
      Provider<DorleNoRepository> dorleNoRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<DorleNoSummaryAnalyticsDispatcher> dorleNoSummaryAnalyticsDispatcherProvider) {
    this.dorleNoRepositoryProvider = dorleNoRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.dorleNoSummaryAnalyticsDispatcherProvider = dorleNoSummaryAnalyticsDispatcherProvider;
  }

  /**
   * Every call yields a new view model, but the repositories it receives are new or shared
   * depending on how each provider is scoped.
   */
  @Override
  public MissingReportSummaryViewModel get() {
    return newInstance(dorleNoRepositoryProvider.get(), navigatorRepositoryProvider.get(), dorleNoSummaryAnalyticsDispatcherProvider.get());
  }

  public static MissingReportSummaryViewModel_Factory create(
      Provider<DorleNoRepository> dorleNoRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<DorleNoSummaryAnalyticsDispatcher> dorleNoSummaryAnalyticsDispatcherProvider) {
    return new MissingReportSummaryViewModel_Factory(dorleNoRepositoryProvider, navigatorRepositoryProvider, dorleNoSummaryAnalyticsDispatcherProvider);
  }

  /**
   * Builds the view model from ready instances, skipping the providers. Parameters follow the
   * constructor order, so any new dependency must be added here, in get and in create.
   */
  public static MissingReportSummaryViewModel newInstance(
      DorleNoRepository dorleNoRepository, NavigatorRepository navigatorRepository,
      DorleNoSummaryAnalyticsDispatcher dorleNoSummaryAnalyticsDispatcher) {
    return new MissingReportSummaryViewModel(dorleNoRepository, navigatorRepository, dorleNoSummaryAnalyticsDispatcher);
  }
}
