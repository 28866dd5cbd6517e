/*
 * Builds CheckForcedUpdate for injection around the Play Core AppUpdateManager, which get obtains
 * from the provider on each call.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class CheckForcedUpdate_Factory implements Factory<CheckForcedUpdate> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public CheckForcedUpdate_Factory(Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public CheckForcedUpdate get() {
    return newInstance(appUpdateManagerProvider.get());
  }

  public static CheckForcedUpdate_Factory create(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new CheckForcedUpdate_Factory(appUpdateManagerProvider);
  }

  /**
   * Takes an AppUpdateManager directly, so a caller can supply its own manager instead of going
   * through the provider.
   */
  public static CheckForcedUpdate newInstance(AppUpdateManager appUpdateManager) {
    return new CheckForcedUpdate(appUpdateManager);
  }
}
