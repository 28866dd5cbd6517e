/*
 * Supplies a ChooseStoreTimeBlockActivity to Dagger from the current Activity by delegating to the
 * module's bindChooseStoreTimeBlockActivity method. The module instance is fixed at construction,
 * while the Activity is pulled from its provider on every get() call. create builds the same
 * object as the constructor and is the static form used when wiring components.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.di;

import android.app.Activity;

import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseStoreTimeBlockModule_BindChooseStoreTimeBlockActivityFactory implements Factory<ChooseStoreTimeBlockActivity> {
  private final ChooseStoreTimeBlockModule module;

  private final Provider<Activity> activityProvider;

  public ChooseStoreTimeBlockModule_BindChooseStoreTimeBlockActivityFactory(
      ChooseStoreTimeBlockModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChooseStoreTimeBlockActivity get() {
    return bindChooseStoreTimeBlockActivity(module, activityProvider.get());
  }

  public static ChooseStoreTimeBlockModule_BindChooseStoreTimeBlockActivityFactory create(
      ChooseStoreTimeBlockModule module, Provider<Activity> activityProvider) {
    return new ChooseStoreTimeBlockModule_BindChooseStoreTimeBlockActivityFactory(module, activityProvider);
  }

  public static ChooseStoreTimeBlockActivity bindChooseStoreTimeBlockActivity(
      ChooseStoreTimeBlockModule instance, Activity activity) {
    // Throws if the module method returns null, so a failed lookup surfaces here instead of at a
    // later use.
    return Preconditions.checkNotNullFromProvides(instance.bindChooseStoreTimeBlockActivity(activity));
  }
}
