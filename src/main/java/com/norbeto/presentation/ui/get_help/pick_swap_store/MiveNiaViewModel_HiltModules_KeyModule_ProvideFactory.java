/*
 * Hands KeyModule's key string to Dagger through one shared, lazily created factory.
 */
package com.norbeto.presentation.ui.get_help.pick_swap_store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiveNiaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MiveNiaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, since the factory carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MiveNiaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first use of the holder, which the JVM initializes once even under concurrent
     * calls.
     */
    private static final MiveNiaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiveNiaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
