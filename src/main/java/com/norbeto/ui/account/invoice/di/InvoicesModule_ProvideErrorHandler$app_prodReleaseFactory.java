/*
 * Supplies the invoices screen's MvpErrorHandler by delegating to the module's provideErrorHandler
 * method. Both get() and the static method call the module anew each time, and a null result
 * throws, so the module method must not return null. Any caching comes from whoever wraps this
 * factory.
 */
package com.norbeto.ui.account.invoice.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoicesModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final InvoicesModule module;

  public InvoicesModule_ProvideErrorHandler$app_prodReleaseFactory(InvoicesModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static InvoicesModule_ProvideErrorHandler$app_prodReleaseFactory create(
      InvoicesModule module) {
    return new InvoicesModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(InvoicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
