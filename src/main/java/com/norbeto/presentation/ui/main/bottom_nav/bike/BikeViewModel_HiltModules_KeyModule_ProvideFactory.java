/*
 * Exposes KeyModule's class-name string as a Dagger factory. create returns one shared instance
 * from a nested holder class, which the JVM initializes only on first access. provide passes the
 * value through checkNotNullFromProvides, which throws if the module returns null.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BikeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
