/*
 * Supplies a RetailStoreMapActivity to Dagger by passing the current Activity to
 * RetailStoreMapModule.bindRetailStoreMapActivity. get() takes an Activity from activityProvider
 * and passes it with the stored module to the static binder. The binder refuses a null result.
 */
package com.norbeto.presentation.ui.retailstore.maps.di;

import android.app.Activity;

import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailStoreMapModule_BindRetailStoreMapActivityFactory implements Factory<RetailStoreMapActivity> {
  private final RetailStoreMapModule module;

  private final Provider<Activity> activityProvider;

  public RetailStoreMapModule_BindRetailStoreMapActivityFactory(RetailStoreMapModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RetailStoreMapActivity get() {
    return bindRetailStoreMapActivity(module, activityProvider.get());
  }

  public static RetailStoreMapModule_BindRetailStoreMapActivityFactory create(
      RetailStoreMapModule module, Provider<Activity> activityProvider) {
    return new RetailStoreMapModule_BindRetailStoreMapActivityFactory(module, activityProvider);
  }

  public static RetailStoreMapActivity bindRetailStoreMapActivity(RetailStoreMapModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws NullPointerException on a null return. The module method
    // decides how the plain Activity becomes a RetailStoreMapActivity.
    return Preconditions.checkNotNullFromProvides(instance.bindRetailStoreMapActivity(activity));
  }
}
