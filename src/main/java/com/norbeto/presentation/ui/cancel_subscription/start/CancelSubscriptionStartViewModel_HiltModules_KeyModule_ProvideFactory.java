/*
 * Delivers the start-screen view model key through Dagger's Factory interface. get() calls the
 * static provide(), and create() returns a single shared instance.
 */
package com.norbeto.presentation.ui.cancel_subscription.start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelSubscriptionStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelSubscriptionStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from the module method with an exception, so a null never enters the set of
    // keys.
    return Preconditions.checkNotNullFromProvides(CancelSubscriptionStartViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class delays building INSTANCE until create() first reads it, and the JVM's class
   * initialisation runs that construction once.
   */
  private static final class InstanceHolder {
    private static final CancelSubscriptionStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelSubscriptionStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
