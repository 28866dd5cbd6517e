/*
 * Exposes the DorleNoStartViewModel key string as a Factory<String>; get() and provide() both
 * return the KeyModule value after a null check.
 */
package com.norbeto.presentation.ui.missing_bike.start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DorleNoStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DorleNoStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DorleNoStartViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised only on the first create() call, and JVM class initialisation makes
   * that single instance visible to all threads.
   */
  private static final class InstanceHolder {
    private static final DorleNoStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorleNoStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
