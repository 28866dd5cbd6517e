/*
 * Supplies MvpErrorHandler from EditProfileModule with no dependencies. Each get() calls the
 * module again and rejects a null result with NullPointerException. Only the DoubleCheck wrapper
 * in DaggerEditProfileComponent makes the handler one per component.
 */
package com.norbeto.ui.account.editprofile.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final EditProfileModule module;

  public EditProfileModule_ProvideErrorHandler$app_prodReleaseFactory(EditProfileModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static EditProfileModule_ProvideErrorHandler$app_prodReleaseFactory create(
      EditProfileModule module) {
    return new EditProfileModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(EditProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
