/*
 * Dagger factory that builds a new StepHandler around the PlanningSwapRepository its provider
 * yields on each get; create stores the provider unresolved, and newInstance builds from an
 * existing repository.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;

public final class StepHandler_Factory implements Factory {
  private final Provider planningSwapRepositoryProvider;

  public StepHandler_Factory(Provider planningSwapRepositoryProvider) {
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
  }

  @Override
  public StepHandler get() {
    // A provider of any other type fails here with ClassCastException.
    return newInstance((PlanningSwapRepository) planningSwapRepositoryProvider.get());
  }

  public static StepHandler_Factory create(Provider planningSwapRepositoryProvider) {
    return new StepHandler_Factory(planningSwapRepositoryProvider);
  }

  public static StepHandler newInstance(PlanningSwapRepository planningSwapRepository) {
    return new StepHandler(planningSwapRepository);
  }
}
