/*
 * Exposes the key string from KeyModule as a Dagger Factory and rejects a null result through
 * Preconditions.checkNotNullFromProvides. The factory holds no state, so create hands out one
 * shared instance.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickTimeBlockOnStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickTimeBlockOnStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PickTimeBlockOnStoreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create first touches this holder, and class initialisation builds it
   * only once.
   */
  private static final class InstanceHolder {
    private static final PickTimeBlockOnStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickTimeBlockOnStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
