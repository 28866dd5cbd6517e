/*
 * Hands out the MvpErrorHandler that ChangePasswordModule builds; the module itself is the only
 * dependency, so get() uses no providers.
 */
package com.norbeto.ui.account.changepassword.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_ProvideErrorHandler$app_prodReleaseFactory(
      ChangePasswordModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static ChangePasswordModule_ProvideErrorHandler$app_prodReleaseFactory create(
      ChangePasswordModule module) {
    return new ChangePasswordModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(ChangePasswordModule instance) {
    // The module method is invoked on every get(), so whether callers share one handler depends on
    // that method. A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
