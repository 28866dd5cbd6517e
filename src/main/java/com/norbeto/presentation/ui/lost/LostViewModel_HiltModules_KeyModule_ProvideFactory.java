/*
 * Serves the LostViewModel key string as a Dagger Factory and fails on a null value. One shared
 * instance comes from a holder class.
 */
package com.norbeto.presentation.ui.lost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LostViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create first reads it, and class initialisation
   * makes that happen once.
   */
  private static final class InstanceHolder {
    private static final LostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
