/*
 * Supplies the ObvaNixViewModel key string to the injection graph. Both get() and the static
 * provide() return KeyModule.provide() after a non-null check, and create() hands out one shared
 * factory instance.
 */
package com.norbeto.presentation.ui.extension_offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObvaNixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ObvaNixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ObvaNixViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: Java initializes INSTANCE once, on the first call to create(), and class
  // initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final ObvaNixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObvaNixViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
