/*
 * Creates GetHelpLandingViewModel instances for Dagger. The constructor or create() stores five
 * providers. Each get() then draws one value from every provider and passes them to newInstance(),
 * the single spot that calls the view model's constructor. newInstance() also serves callers that
 * already hold the dependencies.
 */
package com.norbeto.presentation.ui.get_help.landing;

import com.norbeto.analytics.get_help.landing.GetHelpLandingAnalyticsDispatcher;
import com.norbeto.common.feature_toggle.FeatureToggleRepository;
import com.norbeto.data.repositories.get_help.GetHelpLandingRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers instead of resolved objects, so nothing is looked up until get() runs, and each
 * get() yields a new view model.
 */
public final class GetHelpLandingViewModel_Factory implements Factory<GetHelpLandingViewModel> {
  private final Provider<GetHelpLandingRepository> getHelpLandingRepositoryProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<FeatureToggleRepository> featureToggleProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<GetHelpLandingAnalyticsDispatcher> analyticsDispatcherProvider;

  public GetHelpLandingViewModel_Factory(
      Provider<GetHelpLandingRepository> getHelpLandingRepositoryProvider,
      Provider<GetUser> getUserProvider, Provider<FeatureToggleRepository> featureToggleProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<GetHelpLandingAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.getHelpLandingRepositoryProvider = getHelpLandingRepositoryProvider;
    this.getUserProvider = getUserProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public GetHelpLandingViewModel get() {
    // Arguments evaluate left to right, so providers are queried in the order repository, user,
    // feature toggle, navigator, analytics, once each per call. A failure thrown by any of them
    // propagates out of get(), and no view model is created.
    return newInstance(getHelpLandingRepositoryProvider.get(), getUserProvider.get(), featureToggleProvider.get(), navigatorRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  public static GetHelpLandingViewModel_Factory create(
      Provider<GetHelpLandingRepository> getHelpLandingRepositoryProvider,
      Provider<GetUser> getUserProvider, Provider<FeatureToggleRepository> featureToggleProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<GetHelpLandingAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new GetHelpLandingViewModel_Factory(getHelpLandingRepositoryProvider, getUserProvider, featureToggleProvider, navigatorRepositoryProvider, analyticsDispatcherProvider);
  }

  /**
   * The FeatureToggleRepository parameter is named featureToggleRepository here, while its
   * provider field is featureToggleProvider; only position matters when get() forwards values.
   */
  public static GetHelpLandingViewModel newInstance(GetHelpLandingRepository getHelpLandingRepository,
      GetUser getUser, FeatureToggleRepository featureToggleRepository,
      NavigatorRepository navigatorRepository,
      GetHelpLandingAnalyticsDispatcher analyticsDispatcher) {
    return new GetHelpLandingViewModel(getHelpLandingRepository, getUser, featureToggleRepository, navigatorRepository, analyticsDispatcher);
  }
}
