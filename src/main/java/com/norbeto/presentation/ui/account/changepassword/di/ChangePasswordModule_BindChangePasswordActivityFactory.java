/*
 * Supplies a ChangePasswordActivity by passing the current Activity from its provider to
 * ChangePasswordModule.bindChangePasswordActivity and returning the result. The module instance is
 * held as a field because the binding method is called on that instance rather than statically.
 */
package com.norbeto.presentation.ui.account.changepassword.di;

import android.app.Activity;

import com.norbeto.presentation.ui.account.changepassword.ChangePasswordActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_BindChangePasswordActivityFactory implements Factory<ChangePasswordActivity> {
  private final ChangePasswordModule module;

  private final Provider<Activity> activityProvider;

  public ChangePasswordModule_BindChangePasswordActivityFactory(ChangePasswordModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangePasswordActivity get() {
    return bindChangePasswordActivity(module, activityProvider.get());
  }

  public static ChangePasswordModule_BindChangePasswordActivityFactory create(
      ChangePasswordModule module, Provider<Activity> activityProvider) {
    return new ChangePasswordModule_BindChangePasswordActivityFactory(module, activityProvider);
  }

  public static ChangePasswordActivity bindChangePasswordActivity(
      ChangePasswordModule instance, Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null activity fails here instead of reaching later consumers.
    return Preconditions.checkNotNullFromProvides(instance.bindChangePasswordActivity(activity));
  }
}
