/*
 * Wraps KeyModule.provide() as a Factory<String> that has no state. create() always hands back one
 * shared instance, and provide() rejects a null result through checkNotNullFromProvides.
 */
package com.norbeto.presentation.ui.lost_key.change_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NorsaLiaChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NorsaLiaChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NorsaLiaChangeAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized lazily on the first create() call. JVM class initialization
   * makes building the single instance thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final NorsaLiaChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NorsaLiaChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
