/*
 * Stateless Factory<String> around KeyModule.provide(). create() returns one shared instance, and
 * provide() throws through checkNotNullFromProvides if the string is null.
 */
package com.norbeto.presentation.ui.lost_key.key_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeySelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KeySelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KeySelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates the single instance lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final KeySelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeySelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
