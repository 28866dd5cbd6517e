/*
 * Builds AppointmentConfirmViewModel instances for Dagger from three providers. The constructor
 * only stores the providers and resolves none of them. Each get call then pulls one value from
 * every provider, in the order planning repository, user repository and analytics dispatcher, and
 * hands them to newInstance. How widely each dependency is shared is set by its provider, not by
 * this factory.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm;

import com.norbeto.analytics.planning_engine.confirm_appointment.AppointmentConfirmAnalyticsDispatcher;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentConfirmViewModel_Factory implements Factory<AppointmentConfirmViewModel> {
  /**
   * Read only inside get, so building the factory does not create the repository.
   */
  private final Provider<PlanningEngineRepository> plannerEngineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppointmentConfirmAnalyticsDispatcher> analyticsDispatcherProvider;

  public AppointmentConfirmViewModel_Factory(
      Provider<PlanningEngineRepository> plannerEngineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppointmentConfirmAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.plannerEngineRepositoryProvider = plannerEngineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public AppointmentConfirmViewModel get() {
    // Every call builds a new view model, and each of its three arguments is fetched again from
    // its provider at that moment.
    return newInstance(plannerEngineRepositoryProvider.get(), userRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  public static AppointmentConfirmViewModel_Factory create(
      Provider<PlanningEngineRepository> plannerEngineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppointmentConfirmAnalyticsDispatcher> analyticsDispatcherProvider) {
    // Static entry point for wiring the factory; it wraps the given providers and does nothing
    // else.
    return new AppointmentConfirmViewModel_Factory(plannerEngineRepositoryProvider, userRepositoryProvider, analyticsDispatcherProvider);
  }

  public static AppointmentConfirmViewModel newInstance(
      PlanningEngineRepository plannerEngineRepository, UserRepository userRepository,
      AppointmentConfirmAnalyticsDispatcher analyticsDispatcher) {
    // Builds the view model directly from dependencies a caller already holds, with no providers
    // involved.
    return new AppointmentConfirmViewModel(plannerEngineRepository, userRepository, analyticsDispatcher);
  }
}
