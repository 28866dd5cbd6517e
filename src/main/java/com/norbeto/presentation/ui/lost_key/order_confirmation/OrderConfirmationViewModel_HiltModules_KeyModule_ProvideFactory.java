/*
 * Serves the OrderConfirmationViewModel key string through one shared factory. create() returns a
 * single lazily built instance. get() and provide() both delegate to KeyModule.provide().
 */
package com.norbeto.presentation.ui.lost_key.order_confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if the module method returns null instead of
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(OrderConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the shared instance until create() first reads it, and the
   * JVM's class initialization makes that one-time creation thread safe.
   */
  private static final class InstanceHolder {
    private static final OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
