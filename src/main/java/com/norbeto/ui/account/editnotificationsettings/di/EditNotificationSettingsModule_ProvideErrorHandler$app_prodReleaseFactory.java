/*
 * Obtains the screen's MvpErrorHandler from the module, with no other dependencies.
 */
package com.norbeto.ui.account.editnotificationsettings.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNotificationSettingsModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final EditNotificationSettingsModule module;

  public EditNotificationSettingsModule_ProvideErrorHandler$app_prodReleaseFactory(
      EditNotificationSettingsModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    // Each call invokes the module again; sharing one handler relies on the DoubleCheck wrapper
    // the component adds.
    return provideErrorHandler$app_prodRelease(module);
  }

  public static EditNotificationSettingsModule_ProvideErrorHandler$app_prodReleaseFactory create(
      EditNotificationSettingsModule module) {
    return new EditNotificationSettingsModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(
      EditNotificationSettingsModule instance) {
    // A null from the module becomes a NullPointerException here, so MvpErrorHandler consumers
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
