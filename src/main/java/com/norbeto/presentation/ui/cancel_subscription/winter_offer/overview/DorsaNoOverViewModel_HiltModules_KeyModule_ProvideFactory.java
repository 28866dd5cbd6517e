/*
 * Wraps KeyModule.provide for DorsaNoOverViewModel as a Dagger Factory of String. get() delegates
 * to the static provide(), which rejects a null result through
 * Preconditions.checkNotNullFromProvides, and create() always returns the one instance held in
 * InstanceHolder.
 */
package com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DorsaNoOverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DorsaNoOverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DorsaNoOverViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DorsaNoOverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorsaNoOverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
