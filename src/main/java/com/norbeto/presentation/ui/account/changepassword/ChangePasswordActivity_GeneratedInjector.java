/*
 * Declares the single method a Dagger component implements to inject a ChangePasswordActivity.
 */
package com.norbeto.presentation.ui.account.changepassword;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
