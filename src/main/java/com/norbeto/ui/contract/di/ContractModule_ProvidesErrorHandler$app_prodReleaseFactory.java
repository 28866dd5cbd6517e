/*
 * Adapts ContractModule's error-handler method to Dagger's Factory interface so a component can
 * wrap it in a provider. get delegates to the static method, which calls the module each time and
 * throws if the module returns null; no instance is kept here, so any reuse comes from the
 * caller's wrapper.
 */
package com.norbeto.ui.contract.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractModule_ProvidesErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final ContractModule module;

  public ContractModule_ProvidesErrorHandler$app_prodReleaseFactory(ContractModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return providesErrorHandler$app_prodRelease(module);
  }

  public static ContractModule_ProvidesErrorHandler$app_prodReleaseFactory create(
      ContractModule module) {
    return new ContractModule_ProvidesErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler providesErrorHandler$app_prodRelease(
      ContractModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesErrorHandler$app_prodRelease());
  }
}
