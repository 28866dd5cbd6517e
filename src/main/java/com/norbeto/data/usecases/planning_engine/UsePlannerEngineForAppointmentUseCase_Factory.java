/*
 * Supplies UsePlannerEngineForAppointmentUseCase objects from a PlanningEngineRepository provider
 * and a GetSelectedSubscription provider. The flow variant in this package takes a
 * SubscriptionRepository, but this one receives GetSelectedSubscription, another use case,
 * alongside the repository. Providers are stored at construction and read only in get.
 */
package com.norbeto.data.usecases.planning_engine;

import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsePlannerEngineForAppointmentUseCase_Factory implements Factory<UsePlannerEngineForAppointmentUseCase> {
  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public UsePlannerEngineForAppointmentUseCase_Factory(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public UsePlannerEngineForAppointmentUseCase get() {
    // The planning engine repository is resolved first, then GetSelectedSubscription, and each
    // call builds a new use case from the values returned.
    return newInstance(planningEngineRepositoryProvider.get(), getSelectedSubscriptionProvider.get());
  }

  public static UsePlannerEngineForAppointmentUseCase_Factory create(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new UsePlannerEngineForAppointmentUseCase_Factory(planningEngineRepositoryProvider, getSelectedSubscriptionProvider);
  }

  /**
   * Argument order mirrors the constructor: engine repository first, subscription lookup second.
   */
  public static UsePlannerEngineForAppointmentUseCase newInstance(
      PlanningEngineRepository planningEngineRepository,
      GetSelectedSubscription getSelectedSubscription) {
    return new UsePlannerEngineForAppointmentUseCase(planningEngineRepository, getSelectedSubscription);
  }
}
