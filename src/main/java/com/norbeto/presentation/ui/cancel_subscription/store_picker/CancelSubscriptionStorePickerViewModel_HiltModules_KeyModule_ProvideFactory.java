/*
 * Supplies, as a Dagger Factory, the key string that KeyModule.provide returns for
 * CancelSubscriptionStorePickerViewModel. Both get() and provide() pass through
 * Preconditions.checkNotNullFromProvides, which throws on a null result.
 */
package com.norbeto.presentation.ui.cancel_subscription.store_picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelSubscriptionStorePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelSubscriptionStorePickerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CancelSubscriptionStorePickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialised on first access, so the single shared instance is
   * created when create() is first called.
   */
  private static final class InstanceHolder {
    private static final CancelSubscriptionStorePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelSubscriptionStorePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
