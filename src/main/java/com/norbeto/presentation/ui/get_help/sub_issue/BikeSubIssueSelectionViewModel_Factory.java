/*
 * Builds BikeSubIssueSelectionViewModel objects from four providers: the user use case, the
 * planning swap repository, the navigator repository and the analytics dispatcher. create stores
 * the providers. Each get resolves all four and passes them to newInstance, which calls the view
 * model constructor.
 */
package com.norbeto.presentation.ui.get_help.sub_issue;

import com.norbeto.analytics.get_help.sub_issue.BikeSubIssuesAnalyticsDispatcher;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BikeSubIssueSelectionViewModel_Factory implements Factory<BikeSubIssueSelectionViewModel> {
  private final Provider<GetUser> getUserProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<BikeSubIssuesAnalyticsDispatcher> analyticsDispatcherProvider;

  public BikeSubIssueSelectionViewModel_Factory(Provider<GetUser> getUserProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<BikeSubIssuesAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.getUserProvider = getUserProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public BikeSubIssueSelectionViewModel get() {
    // Resolves every provider on each call and keeps nothing, so each call returns a new view
    // model and repeats any work the providers do.
    return newInstance(getUserProvider.get(), planningSwapRepositoryProvider.get(), navigatorRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Resolves nothing here; the providers are first asked for values when get runs.
   */
  public static BikeSubIssueSelectionViewModel_Factory create(Provider<GetUser> getUserProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<BikeSubIssuesAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new BikeSubIssueSelectionViewModel_Factory(getUserProvider, planningSwapRepositoryProvider, navigatorRepositoryProvider, analyticsDispatcherProvider);
  }

  /**
   * Argument order follows the view model constructor; get funnels through here, so a constructor
   * change has to be mirrored in this method, get and create.
   */
  public static BikeSubIssueSelectionViewModel newInstance(GetUser getUser,
      PlanningSwapRepository planningSwapRepository, NavigatorRepository navigatorRepository,
      BikeSubIssuesAnalyticsDispatcher analyticsDispatcher) {
    return new BikeSubIssueSelectionViewModel(getUser, planningSwapRepository, navigatorRepository, analyticsDispatcher);
  }
}
