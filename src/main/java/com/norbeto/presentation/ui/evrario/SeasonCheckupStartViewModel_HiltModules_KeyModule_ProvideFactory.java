/*
 * Exposes KeyModule's view model key string as a Dagger Factory. The factory has no state, so
 * create() returns one shared instance from a nested holder class that is initialised on first
 * use.
 */
package com.norbeto.presentation.ui.evrario;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeasonCheckupStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeasonCheckupStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returns null, Dagger's precondition check throws here instead of
    // handing null on.
    return Preconditions.checkNotNullFromProvides(SeasonCheckupStartViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SeasonCheckupStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeasonCheckupStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
