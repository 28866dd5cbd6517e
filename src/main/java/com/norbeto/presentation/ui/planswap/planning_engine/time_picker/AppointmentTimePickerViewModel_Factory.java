/*
 * Builds AppointmentTimePickerViewModel instances for Dagger from five providers: the planning
 * repository, the user repository, two analytics dispatchers and a CoroutineDispatcher. The
 * constructor only stores them. Each get call resolves all five in that fixed order and passes
 * them to newInstance, which calls the view model constructor. Because values are fetched per
 * call, sharing of each dependency is decided by its provider.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker;

import com.norbeto.analytics.planning_engine.time_picker.AppointmentTimePickerAnalyticsDispatcher;
import com.norbeto.analytics.reschedule_appointment.RescheduleAppointmentAnalyticsDispatcher;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppointmentTimePickerViewModel_Factory implements Factory<AppointmentTimePickerViewModel> {
  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppointmentTimePickerAnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * This is separate from analyticsDispatcherProvider, and the view model receives both
   * dispatchers side by side.
   */
  private final Provider<RescheduleAppointmentAnalyticsDispatcher> rescheduleAnalyticsDispatcherProvider;

  /**
   * Supplies the ioDispatcher argument; which CoroutineDispatcher arrives is decided by whatever
   * provider is passed to the constructor.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AppointmentTimePickerViewModel_Factory(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppointmentTimePickerAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<RescheduleAppointmentAnalyticsDispatcher> rescheduleAnalyticsDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.rescheduleAnalyticsDispatcherProvider = rescheduleAnalyticsDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AppointmentTimePickerViewModel get() {
    // Every call creates a new view model and fetches each of the five arguments again, so two
    // view models share a dependency only if its provider returns the same object.
    return newInstance(planningEngineRepositoryProvider.get(), userRepositoryProvider.get(), analyticsDispatcherProvider.get(), rescheduleAnalyticsDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static AppointmentTimePickerViewModel_Factory create(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppointmentTimePickerAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<RescheduleAppointmentAnalyticsDispatcher> rescheduleAnalyticsDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only wraps the given providers; no dependency is resolved here.
    return new AppointmentTimePickerViewModel_Factory(planningEngineRepositoryProvider, userRepositoryProvider, analyticsDispatcherProvider, rescheduleAnalyticsDispatcherProvider, ioDispatcherProvider);
  }

  public static AppointmentTimePickerViewModel newInstance(
      PlanningEngineRepository planningEngineRepository, UserRepository userRepository,
      AppointmentTimePickerAnalyticsDispatcher analyticsDispatcher,
      RescheduleAppointmentAnalyticsDispatcher rescheduleAnalyticsDispatcher,
      CoroutineDispatcher ioDispatcher) {
    // The argument order here must match the view model constructor's, because the two analytics
    // dispatchers have different types and would not otherwise compile.
    return new AppointmentTimePickerViewModel(planningEngineRepository, userRepository, analyticsDispatcher, rescheduleAnalyticsDispatcher, ioDispatcher);
  }
}
