/*
 * Holds one module instance and an Activity provider. Both get() and the static
 * bindMiveNiaActivity end in the module's bind call, so any change to how the activity is obtained
 * belongs in MiveNiaModule.
 */
package com.norbeto.presentation.ui.planswap.mivenia.di;

import android.app.Activity;

import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MiveNiaActivity by passing the current Activity to the module's bind method.
 */
public final class MiveNiaModule_BindMiveNiaActivityFactory implements Factory<MiveNiaActivity> {
  private final MiveNiaModule module;

  private final Provider<Activity> activityProvider;

  public MiveNiaModule_BindMiveNiaActivityFactory(MiveNiaModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MiveNiaActivity get() {
    return bindMiveNiaActivity(module, activityProvider.get());
  }

  public static MiveNiaModule_BindMiveNiaActivityFactory create(
      MiveNiaModule module, Provider<Activity> activityProvider) {
    return new MiveNiaModule_BindMiveNiaActivityFactory(module, activityProvider);
  }

  public static MiveNiaActivity bindMiveNiaActivity(MiveNiaModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws if the module returns null, so a MiveNiaActivity from here
    // is never null and a failed bind shows up at injection time rather than at later use.
    return Preconditions.checkNotNullFromProvides(instance.bindMiveNiaActivity(activity));
  }
}
