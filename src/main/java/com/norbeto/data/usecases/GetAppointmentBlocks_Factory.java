/*
 * Assembles GetAppointmentBlocks from three dependencies: an AppointmentRepository, the
 * GetSelectedSubscription use case and a PlanningSwapRepository. The factory stores one provider
 * per dependency at construction and resolves none of them until get() is called. Each get()
 * resolves all three providers in that order and passes the results, in the same order, to
 * newInstance, which creates a new GetAppointmentBlocks.
 */
package com.norbeto.data.usecases;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppointmentBlocks_Factory implements Factory<GetAppointmentBlocks> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  public GetAppointmentBlocks_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
  }

  @Override
  public GetAppointmentBlocks get() {
    // Providers are queried left to right, appointment repository first, and a new use case is
    // built on every call rather than reused.
    return newInstance(appointmentRepositoryProvider.get(), getSelectedSubscriptionProvider.get(), planningSwapRepositoryProvider.get());
  }

  public static GetAppointmentBlocks_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider) {
    return new GetAppointmentBlocks_Factory(appointmentRepositoryProvider, getSelectedSubscriptionProvider, planningSwapRepositoryProvider);
  }

  /**
   * Parameter order mirrors the GetAppointmentBlocks constructor, which takes the subscription use
   * case between the two repositories.
   */
  public static GetAppointmentBlocks newInstance(AppointmentRepository appointmentRepository,
      GetSelectedSubscription getSelectedSubscription,
      PlanningSwapRepository planningSwapRepository) {
    return new GetAppointmentBlocks(appointmentRepository, getSelectedSubscription, planningSwapRepository);
  }
}
