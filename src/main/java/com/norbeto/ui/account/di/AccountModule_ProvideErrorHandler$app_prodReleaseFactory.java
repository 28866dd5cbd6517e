/*
 * Turns the module's error-handler method into a Factory, so the component can ask for an
 * MvpErrorHandler on demand. Each get() calls the module method again; any caching is left to
 * whoever wraps this factory.
 */
package com.norbeto.ui.account.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final AccountModule module;

  public AccountModule_ProvideErrorHandler$app_prodReleaseFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static AccountModule_ProvideErrorHandler$app_prodReleaseFactory create(
      AccountModule module) {
    return new AccountModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(AccountModule instance) {
    // A null return from the module method throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
