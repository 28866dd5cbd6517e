/*
 * Supplies UsePlannerEngineForAppointmentFlowUseCase objects built from a SubscriptionRepository
 * and a PlanningEngineRepository. The two providers are held from construction. get resolves them
 * in that order and passes them to newInstance, which calls the use case's constructor. create and
 * the public constructor are equivalent ways to obtain the factory.
 */
package com.norbeto.data.usecases.planning_engine;

import com.norbeto.data.repositories.SubscriptionRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsePlannerEngineForAppointmentFlowUseCase_Factory implements Factory<UsePlannerEngineForAppointmentFlowUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PlanningEngineRepository> plannerEngineRepositoryProvider;

  public UsePlannerEngineForAppointmentFlowUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PlanningEngineRepository> plannerEngineRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.plannerEngineRepositoryProvider = plannerEngineRepositoryProvider;
  }

  @Override
  public UsePlannerEngineForAppointmentFlowUseCase get() {
    // No result is cached: every call reads both providers again and returns a separate use case
    // instance. Whether the repositories themselves are shared depends entirely on what the
    // providers return.
    return newInstance(subscriptionRepositoryProvider.get(), plannerEngineRepositoryProvider.get());
  }

  public static UsePlannerEngineForAppointmentFlowUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PlanningEngineRepository> plannerEngineRepositoryProvider) {
    return new UsePlannerEngineForAppointmentFlowUseCase_Factory(subscriptionRepositoryProvider, plannerEngineRepositoryProvider);
  }

  public static UsePlannerEngineForAppointmentFlowUseCase newInstance(
      SubscriptionRepository subscriptionRepository,
      PlanningEngineRepository plannerEngineRepository) {
    return new UsePlannerEngineForAppointmentFlowUseCase(subscriptionRepository, plannerEngineRepository);
  }
}
