/*
 * Creates ObbeTraViewModel instances for Dagger by pairing stored providers with a static
 * constructor call. The container builds the factory once, through create() or the constructor,
 * and then calls get() whenever it needs a view model. get() pulls one value from each provider
 * and hands them to newInstance(), which is the only place the constructor is invoked.
 * newInstance() can also be called directly when the dependencies are already in hand.
 */
package com.norbeto.presentation.ui.get_help.issue;

import com.norbeto.analytics.get_help.issue.BikeIssuesAnalyticsDispatcher;
import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObbeTraViewModel from five providers kept for the factory's lifetime. The
 * providers are only stored here, so no dependency is resolved until get().
 */
public final class ObbeTraViewModel_Factory implements Factory<ObbeTraViewModel> {
  /**
   * The provider fields are assigned once in the constructor and never replaced, so every get()
   * reads from the same five sources.
   */
  private final Provider<GetUser> getUserProvider;

  private final Provider<BikeSpecsRepository> bikeRepositoryProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<BikeIssuesAnalyticsDispatcher> analyticsDispatcherProvider;

  public ObbeTraViewModel_Factory(Provider<GetUser> getUserProvider,
      Provider<BikeSpecsRepository> bikeRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<BikeIssuesAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.getUserProvider = getUserProvider;
    this.bikeRepositoryProvider = bikeRepositoryProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ObbeTraViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, one call
    // each per view model built. Whether a provider returns a fresh object or a shared one is
    // decided by that provider, not here.
    return newInstance(getUserProvider.get(), bikeRepositoryProvider.get(), planningSwapRepositoryProvider.get(), navigatorRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  public static ObbeTraViewModel_Factory create(Provider<GetUser> getUserProvider,
      Provider<BikeSpecsRepository> bikeRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<BikeIssuesAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ObbeTraViewModel_Factory(getUserProvider, bikeRepositoryProvider, planningSwapRepositoryProvider, navigatorRepositoryProvider, analyticsDispatcherProvider);
  }

  public static ObbeTraViewModel newInstance(GetUser getUser,
      BikeSpecsRepository bikeRepository, PlanningSwapRepository planningSwapRepository,
      NavigatorRepository navigatorRepository, BikeIssuesAnalyticsDispatcher analyticsDispatcher) {
    // Arguments are passed straight through to the constructor without null checks.
    return new ObbeTraViewModel(getUser, bikeRepository, planningSwapRepository, navigatorRepository, analyticsDispatcher);
  }
}
