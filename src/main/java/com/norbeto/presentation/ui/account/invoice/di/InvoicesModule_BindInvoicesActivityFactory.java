/*
 * Supplies an InvoicesActivity by giving the Activity from its provider to
 * InvoicesModule.bindInvoicesActivity. It follows the edit-profile activity binding: one provider
 * lookup per get() and a null check on what the module returns.
 */
package com.norbeto.presentation.ui.account.invoice.di;

import android.app.Activity;

import com.norbeto.presentation.ui.account.invoice.InvoicesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicesModule_BindInvoicesActivityFactory implements Factory<InvoicesActivity> {
  private final InvoicesModule module;

  private final Provider<Activity> activityProvider;

  public InvoicesModule_BindInvoicesActivityFactory(InvoicesModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InvoicesActivity get() {
    // The Activity is fetched anew on each call, and nothing is stored between calls.
    return bindInvoicesActivity(module, activityProvider.get());
  }

  public static InvoicesModule_BindInvoicesActivityFactory create(InvoicesModule module,
      Provider<Activity> activityProvider) {
    return new InvoicesModule_BindInvoicesActivityFactory(module, activityProvider);
  }

  public static InvoicesActivity bindInvoicesActivity(InvoicesModule instance,
      android.app.Activity activity) {
    // If the module returns null, for example when it cannot produce an InvoicesActivity from the
    // given Activity, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.bindInvoicesActivity(activity));
  }
}
