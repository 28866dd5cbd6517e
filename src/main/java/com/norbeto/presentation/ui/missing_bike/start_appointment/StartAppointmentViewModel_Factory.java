/*
 * Builds a StartAppointmentViewModel for Dagger from three providers: a navigator repository, a
 * planning-swap repository and an analytics dispatcher. create wraps the providers in a new
 * factory. Each call to get pulls one value from every provider and hands them to newInstance,
 * which calls the view model constructor in the same argument order.
 */
package com.norbeto.presentation.ui.missing_bike.start_appointment;

import com.norbeto.analytics.missing_bike.DorleNoStartAppointmentAnalyticsDispatcher;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only holds the providers, and the constructor calls none of them, so a provider that fails does
 * so only when get runs.
 */
public final class StartAppointmentViewModel_Factory implements Factory<StartAppointmentViewModel> {
  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<DorleNoStartAppointmentAnalyticsDispatcher> dorleNoStartAppointmentAnalyticsDispatcherProvider;

  public StartAppointmentViewModel_Factory(
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<DorleNoStartAppointmentAnalyticsDispatcher> dorleNoStartAppointmentAnalyticsDispatcherProvider) {
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.dorleNoStartAppointmentAnalyticsDispatcherProvider = dorleNoStartAppointmentAnalyticsDispatcherProvider;
  }

  /**
   * Every call asks all three providers again. Whether view models share repository instances
   * therefore depends on how those providers are scoped, not on this factory.
   */
  @Override
  public StartAppointmentViewModel get() {
    return newInstance(navigatorRepositoryProvider.get(), planningSwapRepositoryProvider.get(), dorleNoStartAppointmentAnalyticsDispatcherProvider.get());
  }

  public static StartAppointmentViewModel_Factory create(
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<DorleNoStartAppointmentAnalyticsDispatcher> dorleNoStartAppointmentAnalyticsDispatcherProvider) {
    return new StartAppointmentViewModel_Factory(navigatorRepositoryProvider, planningSwapRepositoryProvider, dorleNoStartAppointmentAnalyticsDispatcherProvider);
  }

  /**
   * Builds the view model from ready instances without providers. The parameter order matches the
   * constructor, so adding a dependency means changing this signature, get and create together.
   */
  public static StartAppointmentViewModel newInstance(NavigatorRepository navigatorRepository,
      PlanningSwapRepository planningSwapRepository,
      DorleNoStartAppointmentAnalyticsDispatcher dorleNoStartAppointmentAnalyticsDispatcher) {
    return new StartAppointmentViewModel(navigatorRepository, planningSwapRepository, dorleNoStartAppointmentAnalyticsDispatcher);
  }
}
