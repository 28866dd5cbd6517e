/*
 * Builds the planning_engine RescheduleAppointmentTimePickerViewModel, a class distinct from the
 * one of the same simple name in the parent reschedule package, from seven injected dependencies.
 * create wraps the providers in a factory, get resolves each provider on every call and passes the
 * results to newInstance, which invokes the constructor. Apart from the final provider fields the
 * factory holds no state, so one instance can serve every request.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine;

import com.norbeto.analytics.planning_engine.time_picker.AppointmentTimePickerAnalyticsDispatcher;
import com.norbeto.analytics.reschedule_appointment.RescheduleAppointmentAnalyticsDispatcher;
import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because it implements Factory, it can stand in wherever a Provider of this view model is
 * required.
 */
public final class RescheduleAppointmentTimePickerViewModel_Factory implements Factory<RescheduleAppointmentTimePickerViewModel> {
  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<RescheduleAppointmentAnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * A second analytics dispatcher, separate from analyticsDispatcherProvider; the two have
   * different types, so the constructor cannot receive them swapped.
   */
  private final Provider<AppointmentTimePickerAnalyticsDispatcher> timeSlotsAnalyticsDispatcherProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider;

  private final Provider<GetUser> getUserProvider;

  /**
   * Only stores the providers; none is invoked until get, so building the factory creates no
   * repositories or dispatchers.
   */
  public RescheduleAppointmentTimePickerViewModel_Factory(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<RescheduleAppointmentAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AppointmentTimePickerAnalyticsDispatcher> timeSlotsAnalyticsDispatcherProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider, Provider<GetUser> getUserProvider) {
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.timeSlotsAnalyticsDispatcherProvider = timeSlotsAnalyticsDispatcherProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.bikeSpecsRepositoryProvider = bikeSpecsRepositoryProvider;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public RescheduleAppointmentTimePickerViewModel get() {
    // Produces a new view model per call, drawing one value from each of the seven providers in
    // constructor order; sharing of the underlying repositories is left to the providers. An
    // exception from any provider stops construction and reaches the caller.
    return newInstance(planningEngineRepositoryProvider.get(), analyticsDispatcherProvider.get(), timeSlotsAnalyticsDispatcherProvider.get(), navigatorRepositoryProvider.get(), planningSwapRepositoryProvider.get(), bikeSpecsRepositoryProvider.get(), getUserProvider.get());
  }

  /**
   * Static equivalent of the constructor for obtaining a factory from a set of providers.
   */
  public static RescheduleAppointmentTimePickerViewModel_Factory create(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<RescheduleAppointmentAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AppointmentTimePickerAnalyticsDispatcher> timeSlotsAnalyticsDispatcherProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider,
      Provider<GetUser> getUserProvider) {
    return new RescheduleAppointmentTimePickerViewModel_Factory(planningEngineRepositoryProvider, analyticsDispatcherProvider, timeSlotsAnalyticsDispatcherProvider, navigatorRepositoryProvider, planningSwapRepositoryProvider, bikeSpecsRepositoryProvider, getUserProvider);
  }

  public static RescheduleAppointmentTimePickerViewModel newInstance(
      PlanningEngineRepository planningEngineRepository,
      RescheduleAppointmentAnalyticsDispatcher analyticsDispatcher,
      AppointmentTimePickerAnalyticsDispatcher timeSlotsAnalyticsDispatcher,
      NavigatorRepository navigatorRepository, PlanningSwapRepository planningSwapRepository,
      BikeSpecsRepository bikeSpecsRepository, GetUser getUser) {
    // Direct construction from already resolved objects, bypassing the providers; the arguments
    // follow the constructor's order.
    return new RescheduleAppointmentTimePickerViewModel(planningEngineRepository, analyticsDispatcher, timeSlotsAnalyticsDispatcher, navigatorRepository, planningSwapRepository, bikeSpecsRepository, getUser);
  }
}
