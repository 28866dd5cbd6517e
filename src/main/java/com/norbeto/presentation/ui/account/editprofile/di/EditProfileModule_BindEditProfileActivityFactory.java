/*
 * Supplies an EditProfileActivity by taking an Activity from its provider and handing it to
 * EditProfileModule.bindEditProfileActivity. get() looks up the Activity again on each call and
 * delegates to the static helper, which rejects a null result.
 */
package com.norbeto.presentation.ui.account.editprofile.di;

import android.app.Activity;

import com.norbeto.presentation.ui.account.editprofile.EditProfileActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_BindEditProfileActivityFactory implements Factory<EditProfileActivity> {
  private final EditProfileModule module;

  private final Provider<Activity> activityProvider;

  public EditProfileModule_BindEditProfileActivityFactory(EditProfileModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditProfileActivity get() {
    // This class caches nothing, so whether the same Activity comes back each time depends
    // entirely on the provider passed in.
    return bindEditProfileActivity(module, activityProvider.get());
  }

  public static EditProfileModule_BindEditProfileActivityFactory create(EditProfileModule module,
      Provider<Activity> activityProvider) {
    return new EditProfileModule_BindEditProfileActivityFactory(module, activityProvider);
  }

  public static EditProfileActivity bindEditProfileActivity(EditProfileModule instance,
      android.app.Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing activity fails here instead of reaching a caller.
    return Preconditions.checkNotNullFromProvides(instance.bindEditProfileActivity(activity));
  }
}
