/*
 * Declares the single method a Dagger component implements to inject an EditProfileActivity.
 */
package com.norbeto.presentation.ui.account.editprofile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
