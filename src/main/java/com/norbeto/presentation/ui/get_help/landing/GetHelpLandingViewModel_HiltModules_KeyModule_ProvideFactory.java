/*
 * Exposes KeyModule's key string to Dagger through one lazily created, shared factory.
 */
package com.norbeto.presentation.ui.get_help.landing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetHelpLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetHelpLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check enforces the @Provides contract; with a constant string it never fails.
    return Preconditions.checkNotNullFromProvides(GetHelpLandingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialization-on-demand holder: the JVM runs this class's static initializer once, on first
   * access from create().
   */
  private static final class InstanceHolder {
    private static final GetHelpLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetHelpLandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
