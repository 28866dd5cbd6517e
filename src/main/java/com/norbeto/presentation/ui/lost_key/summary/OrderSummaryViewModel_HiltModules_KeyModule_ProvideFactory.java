/*
 * Exposes the OrderSummaryViewModel key string through a single shared factory instance. get() and
 * provide() both forward to KeyModule.provide(), which is checked for null.
 */
package com.norbeto.presentation.ui.lost_key.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(OrderSummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily holds the one instance. JVM class initialization creates it once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final OrderSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
