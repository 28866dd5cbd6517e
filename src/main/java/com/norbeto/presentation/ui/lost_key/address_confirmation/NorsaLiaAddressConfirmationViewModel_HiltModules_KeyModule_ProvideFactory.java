/*
 * Exposes KeyModule.provide() as a stateless Factory<String>. get() and the static provide()
 * return the class-name string, and checkNotNullFromProvides throws if that string is null.
 */
package com.norbeto.presentation.ui.lost_key.address_confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NorsaLiaAddressConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NorsaLiaAddressConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NorsaLiaAddressConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call and does so thread-safely. Every
   * later call then gets the same single instance.
   */
  private static final class InstanceHolder {
    private static final NorsaLiaAddressConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NorsaLiaAddressConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
