package com.norbeto.presentation.ui.missing_bike.start;

import com.norbeto.analytics.missing_bike.DorleNoStartAnalyticsDispatcher;
import com.norbeto.data.repositories.missing_bike.DorleNoRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DorleNoStartViewModel from five providers. Each get() call makes a new view model
 * and resolves every provider again, including the user and selected-subscription lookups, so
 * whether those are shared depends on the providers' scopes.
 */
public final class DorleNoStartViewModel_Factory implements Factory<DorleNoStartViewModel> {
  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<DorleNoRepository> dorleNoRepositoryProvider;

  private final Provider<DorleNoStartAnalyticsDispatcher> dorleNoStartAnalyticsDispatcherProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public DorleNoStartViewModel_Factory(
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<DorleNoRepository> dorleNoRepositoryProvider,
      Provider<DorleNoStartAnalyticsDispatcher> dorleNoStartAnalyticsDispatcherProvider,
      Provider<GetUser> getUserProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.dorleNoRepositoryProvider = dorleNoRepositoryProvider;
    this.dorleNoStartAnalyticsDispatcherProvider = dorleNoStartAnalyticsDispatcherProvider;
    this.getUserProvider = getUserProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public DorleNoStartViewModel get() {
    // Arguments follow the DorleNoStartViewModel constructor's parameter order. That order
    // differs from the MissingReportViewModel factory, with the navigator first, so keep it in
    // step with this constructor only.
    return newInstance(navigatorRepositoryProvider.get(), dorleNoRepositoryProvider.get(), dorleNoStartAnalyticsDispatcherProvider.get(), getUserProvider.get(), getSelectedSubscriptionProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public static DorleNoStartViewModel_Factory create(
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<DorleNoRepository> dorleNoRepositoryProvider,
      Provider<DorleNoStartAnalyticsDispatcher> dorleNoStartAnalyticsDispatcherProvider,
      Provider<GetUser> getUserProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new DorleNoStartViewModel_Factory(navigatorRepositoryProvider, dorleNoRepositoryProvider, dorleNoStartAnalyticsDispatcherProvider, getUserProvider, getSelectedSubscriptionProvider);
  }

  /**
   * Builds the view model from ready dependencies, bypassing the providers; parameters must come
   * in the same order as the constructor.
   */
  public static DorleNoStartViewModel newInstance(NavigatorRepository navigatorRepository,
      DorleNoRepository dorleNoRepository,
      DorleNoStartAnalyticsDispatcher dorleNoStartAnalyticsDispatcher, GetUser getUser,
      GetSelectedSubscription getSelectedSubscription) {
    return new DorleNoStartViewModel(navigatorRepository, dorleNoRepository, dorleNoStartAnalyticsDispatcher, getUser, getSelectedSubscription);
  }
}
