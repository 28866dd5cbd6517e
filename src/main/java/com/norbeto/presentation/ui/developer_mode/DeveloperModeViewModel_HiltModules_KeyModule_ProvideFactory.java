/*
 * Exposes the DeveloperModeViewModel key string as a Dagger Factory. get() and provide() return
 * KeyModule.provide's value after Preconditions.checkNotNullFromProvides rejects null, and
 * create() hands out the single instance built lazily in InstanceHolder.
 */
package com.norbeto.presentation.ui.developer_mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeveloperModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeveloperModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeveloperModeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeveloperModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeveloperModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
