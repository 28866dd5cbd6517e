package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;

/**
 * Builds a new StepHandler on every get(), from the PlanningSwapRepository its source yields then.
 */
public final class StepHandler_Factory implements d_2 {
  private final a_2 planningSwapRepositoryProvider;

  public StepHandler_Factory(a_2 planningSwapRepositoryProvider) {
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
  }

  @Override
  public StepHandler get() {
    return newInstance((PlanningSwapRepository) planningSwapRepositoryProvider.get());
  }

  /**
   * Only wraps the source; nothing is read until get().
   */
  public static StepHandler_Factory create(a_2 planningSwapRepositoryProvider) {
    return new StepHandler_Factory(planningSwapRepositoryProvider);
  }

  public static StepHandler newInstance(PlanningSwapRepository planningSwapRepository) {
    return new StepHandler(planningSwapRepository);
  }
}
