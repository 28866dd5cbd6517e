/*
 * Wraps IssueSelectionModule's error-handler method as a Dagger Factory, with get() delegating to
 * the static provide method, which calls the module and rejects a null result.
 */
package com.norbeto.ui.planswap.selectissues.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueSelectionModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final IssueSelectionModule module;

  public IssueSelectionModule_ProvideErrorHandler$app_prodReleaseFactory(IssueSelectionModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static IssueSelectionModule_ProvideErrorHandler$app_prodReleaseFactory create(IssueSelectionModule module) {
    return new IssueSelectionModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
   * missing handler fails during injection rather than where it is first used.
   */
  public static MvpErrorHandler provideErrorHandler$app_prodRelease(IssueSelectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
