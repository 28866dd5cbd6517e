/*
 * Builds AppointmentConfirmAddressViewModel instances for Dagger from four providers. The
 * constructor only stores them, and nothing is resolved until get runs. Each get call pulls one
 * value from every provider, in the order planning repository, user repository,
 * GetSelectedSubscription and analytics dispatcher, and passes them to newInstance. The static
 * create and newInstance methods give two further entry points: one wraps providers, the other
 * takes ready instances.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm_address;

import com.norbeto.analytics.planning_engine.confirm_address.AppointmentConfirmAddressAnalyticsDispatcher;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentConfirmAddressViewModel_Factory implements Factory<AppointmentConfirmAddressViewModel> {
  /**
   * Read only inside get, so making the factory does not create the repository.
   */
  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<AppointmentConfirmAddressAnalyticsDispatcher> analyticsDispatcherProvider;

  public AppointmentConfirmAddressViewModel_Factory(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<AppointmentConfirmAddressAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public AppointmentConfirmAddressViewModel get() {
    // Each call yields a fresh view model, and every one of its four arguments is fetched again
    // from its provider, so any sharing comes from how those providers are scoped.
    return newInstance(planningEngineRepositoryProvider.get(), userRepositoryProvider.get(), getSelectedSubscriptionProvider.get(), analyticsDispatcherProvider.get());
  }

  public static AppointmentConfirmAddressViewModel_Factory create(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<AppointmentConfirmAddressAnalyticsDispatcher> analyticsDispatcherProvider) {
    // Only wraps the given providers in a new factory; nothing is resolved here.
    return new AppointmentConfirmAddressViewModel_Factory(planningEngineRepositoryProvider, userRepositoryProvider, getSelectedSubscriptionProvider, analyticsDispatcherProvider);
  }

  public static AppointmentConfirmAddressViewModel newInstance(
      PlanningEngineRepository planningEngineRepository, UserRepository userRepository,
      GetSelectedSubscription getSelectedSubscription,
      AppointmentConfirmAddressAnalyticsDispatcher analyticsDispatcher) {
    // The arguments go to the view model constructor in the same order they arrive here.
    return new AppointmentConfirmAddressViewModel(planningEngineRepository, userRepository, getSelectedSubscription, analyticsDispatcher);
  }
}
