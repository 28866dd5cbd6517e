/*
 * Builds SelectSubscriptionViewModel instances for Dagger from four providers: the user
 * repository, the planning-engine repository, the StoreSelectedSubscription use case and the
 * subscription analytics dispatcher. get() draws one value from each and passes them in
 * constructor order to newInstance, which calls the view model constructor. create() only stores
 * the providers in a new factory.
 */
package com.norbeto.presentation.ui.selectsubscription;

import com.norbeto.analytics.subscription.SubscriptionAnalyticsDispatcher;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSubscriptionViewModel_Factory implements Factory<SelectSubscriptionViewModel> {
  /**
   * Providers are stored instead of values, so each get() resolves its dependencies at the moment
   * a view model is requested.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  private final Provider<SubscriptionAnalyticsDispatcher> analyticsDispatcherProvider;

  public SelectSubscriptionViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<SubscriptionAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public SelectSubscriptionViewModel get() {
    // All four dependencies are fetched left to right before construction. If any provider throws,
    // no view model is created.
    return newInstance(userRepositoryProvider.get(), planningEngineRepositoryProvider.get(), storeSelectedSubscriptionProvider.get(), analyticsDispatcherProvider.get());
  }

  public static SelectSubscriptionViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<SubscriptionAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new SelectSubscriptionViewModel_Factory(userRepositoryProvider, planningEngineRepositoryProvider, storeSelectedSubscriptionProvider, analyticsDispatcherProvider);
  }

  /**
   * This entry point is static, so a component that already holds the four values can construct
   * the view model without a factory.
   */
  public static SelectSubscriptionViewModel newInstance(UserRepository userRepository,
      PlanningEngineRepository planningEngineRepository,
      StoreSelectedSubscription storeSelectedSubscription,
      SubscriptionAnalyticsDispatcher analyticsDispatcher) {
    return new SelectSubscriptionViewModel(userRepository, planningEngineRepository, storeSelectedSubscription, analyticsDispatcher);
  }
}
