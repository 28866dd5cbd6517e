/*
 * Provides the TakePhotoViewModel key string through one shared factory. create() hands back a
 * lazily created single instance. get() and provide() call KeyModule.provide() and reject a null
 * result.
 */
package com.norbeto.presentation.ui.lost_key.take_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TakePhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TakePhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's precondition check turns a null module result into an exception.
    return Preconditions.checkNotNullFromProvides(TakePhotoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized only when create() first reads it, giving one thread-safe
   * instance.
   */
  private static final class InstanceHolder {
    private static final TakePhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TakePhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
