/*
 * Exposes KeyModule's view model name string as a Dagger Factory. get() and provide() both return
 * that string after checkNotNullFromProvides confirms it is not null.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.old_planning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickTimeBlockOldPlanningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickTimeBlockOldPlanningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PickTimeBlockOldPlanningViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class for the single shared factory; the JVM creates INSTANCE on first use of this
   * class, which create() triggers.
   */
  private static final class InstanceHolder {
    private static final PickTimeBlockOldPlanningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickTimeBlockOldPlanningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
