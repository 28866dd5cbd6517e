/*
 * Supplies the profile screen's MvpErrorHandler by delegating to ProfileModule. get() calls the
 * module method on every invocation, and a null return makes checkNotNullFromProvides throw
 * NullPointerException. DaggerProfileComponent wraps this factory in DoubleCheck, so there the
 * method runs once.
 */
package com.norbeto.ui.account.profile.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final ProfileModule module;

  public ProfileModule_ProvideErrorHandler$app_prodReleaseFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static ProfileModule_ProvideErrorHandler$app_prodReleaseFactory create(
      ProfileModule module) {
    return new ProfileModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(ProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
