/*
 * Supplies the BadDebtViewModel key string as a Dagger Factory. All callers share one stateless
 * instance, which is held in a lazily loaded class.
 */
package com.norbeto.presentation.ui.bad_debt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadDebtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BadDebtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, since a provides method
    // must not yield null.
    return Preconditions.checkNotNullFromProvides(BadDebtViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is not built until create() first reads it, because a nested class is initialised
   * only on first use.
   */
  private static final class InstanceHolder {
    private static final BadDebtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BadDebtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
