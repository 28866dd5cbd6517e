/*
 * Supplies GetUiFlowState, which takes no dependencies, through one shared factory; get() still
 * builds a new GetUiFlowState on each call.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

public final class GetUiFlowState_Factory implements Factory<GetUiFlowState> {
  @Override
  public GetUiFlowState get() {
    return newInstance();
  }

  public static GetUiFlowState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetUiFlowState newInstance() {
    return new GetUiFlowState();
  }

  /**
   * Class initialization creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final GetUiFlowState_Factory INSTANCE = new GetUiFlowState_Factory();
  }
}
