/*
 * Supplies new PlanningSwapRepositoryImpl objects for injection; the repository takes no
 * dependencies, so one shared factory instance is enough.
 */
package com.norbeto.data.repositories.planning_swap;

import dagger.internal.Factory;

public final class PlanningSwapRepositoryImpl_Factory implements Factory<PlanningSwapRepositoryImpl> {
  @Override
  public PlanningSwapRepositoryImpl get() {
    return newInstance();
  }

  public static PlanningSwapRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlanningSwapRepositoryImpl newInstance() {
    return new PlanningSwapRepositoryImpl();
  }

  /**
   * Class loading initializes this once, the first time create accesses it.
   */
  private static final class InstanceHolder {
    private static final PlanningSwapRepositoryImpl_Factory INSTANCE = new PlanningSwapRepositoryImpl_Factory();
  }
}
