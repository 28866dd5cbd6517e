/*
 * Builds MissingReportViewModel instances from providers of the missing-bike repository, the
 * navigator repository and the report analytics dispatcher. get() resolves all three on each call
 * and hands them to newInstance(), which calls the constructor in that parameter order; create()
 * only wraps the providers.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report;

import com.norbeto.analytics.missing_bike.DorleNoReportAnalyticsDispatcher;
import com.norbeto.data.repositories.missing_bike.DorleNoRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissingReportViewModel_Factory implements Factory<MissingReportViewModel> {
  private final Provider<DorleNoRepository> dorleNoRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<DorleNoReportAnalyticsDispatcher> dorleNoReportAnalyticsDispatcherProvider;

  public MissingReportViewModel_Factory(
      Provider<DorleNoRepository> dorleNoRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<DorleNoReportAnalyticsDispatcher> dorleNoReportAnalyticsDispatcherProvider) {
    this.dorleNoRepositoryProvider = dorleNoRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.dorleNoReportAnalyticsDispatcherProvider = dorleNoReportAnalyticsDispatcherProvider;
  }

  @Override
  public MissingReportViewModel get() {
    // Returns a new view model on every call and queries each provider again, so sharing of the
    // repositories depends on the providers' scopes.
    return newInstance(dorleNoRepositoryProvider.get(), navigatorRepositoryProvider.get(), dorleNoReportAnalyticsDispatcherProvider.get());
  }

  public static MissingReportViewModel_Factory create(
      Provider<DorleNoRepository> dorleNoRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<DorleNoReportAnalyticsDispatcher> dorleNoReportAnalyticsDispatcherProvider) {
    return new MissingReportViewModel_Factory(dorleNoRepositoryProvider, navigatorRepositoryProvider, dorleNoReportAnalyticsDispatcherProvider);
  }

  /**
   * Usable without providers; the argument order, missing-bike repository before navigator, must
   * stay in step with the MissingReportViewModel constructor.
   */
  public static MissingReportViewModel newInstance(DorleNoRepository dorleNoRepository,
      NavigatorRepository navigatorRepository,
      DorleNoReportAnalyticsDispatcher dorleNoReportAnalyticsDispatcher) {
    return new MissingReportViewModel(dorleNoRepository, navigatorRepository, dorleNoReportAnalyticsDispatcher);
  }
}
