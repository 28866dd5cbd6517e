/*
 * Supplies KeyModule's key string to Dagger through a single shared factory object.
 */
package com.norbeto.presentation.ui.get_help.issue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObbeTraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ObbeTraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null; the constant returned
    // there means it passes each time.
    return Preconditions.checkNotNullFromProvides(ObbeTraViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, so the JVM builds INSTANCE lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final ObbeTraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObbeTraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
