/*
 * Exposes the date-time picker view model's key string through Dagger's Factory interface. get()
 * delegates to the static provide(), and create() hands back one shared instance.
 */
package com.norbeto.presentation.ui.cancel_subscription.day_time_picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelSubscriptionDateTimePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelSubscriptionDateTimePickerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the module call so that a null return fails at once with an exception instead of
    // reaching the key set.
    return Preconditions.checkNotNullFromProvides(CancelSubscriptionDateTimePickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time create() reads it, and the JVM's class initialisation makes
   * that creation happen once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final CancelSubscriptionDateTimePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelSubscriptionDateTimePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
