/*
 * Exposes KeyModule's key string as a Factory. One factory object is shared and is built lazily in
 * a holder class.
 */
package com.norbeto.presentation.ui.start.okta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OktaLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OktaLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    // The constant string returned here passes through unchanged.
    return Preconditions.checkNotNullFromProvides(OktaLoginViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created the first time create runs, and JVM class initialisation makes that happen
  // once, even across threads.
  private static final class InstanceHolder {
    private static final OktaLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OktaLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
