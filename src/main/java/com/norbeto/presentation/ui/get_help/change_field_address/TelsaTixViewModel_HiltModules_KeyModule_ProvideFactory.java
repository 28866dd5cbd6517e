/*
 * Exposes the TelsaTixViewModel key string to the injection graph. Both get() and the static
 * provide() return KeyModule.provide() wrapped in a non-null check, and create() always returns
 * one shared instance.
 */
package com.norbeto.presentation.ui.get_help.change_field_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TelsaTixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TelsaTixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TelsaTixViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: Java creates INSTANCE once, lazily on the first create() call, and class
     * initialization keeps this thread-safe without locks.
     */
    private static final TelsaTixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TelsaTixViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
