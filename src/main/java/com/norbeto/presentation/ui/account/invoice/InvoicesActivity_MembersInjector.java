/*
 * Fills the presenter and invoicesTracker fields of an existing InvoicesActivity from two
 * providers. injectMembers takes one instance from each provider and assigns it through the static
 * per-field setters, presenter first and tracker second.
 */
package com.norbeto.presentation.ui.account.invoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicesActivity_MembersInjector implements MembersInjector<InvoicesActivity> {
  private final Provider<InvoicesPresenter> presenterProvider;

  private final Provider<InvoicesTracker> invoicesTrackerProvider;

  public InvoicesActivity_MembersInjector(Provider<InvoicesPresenter> presenterProvider,
      Provider<InvoicesTracker> invoicesTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.invoicesTrackerProvider = invoicesTrackerProvider;
  }

  public static MembersInjector<InvoicesActivity> create(
      Provider<InvoicesPresenter> presenterProvider,
      Provider<InvoicesTracker> invoicesTrackerProvider) {
    return new InvoicesActivity_MembersInjector(presenterProvider, invoicesTrackerProvider);
  }

  @Override
  public void injectMembers(InvoicesActivity instance) {
    // Both fields are overwritten on each call, so injecting the same activity twice replaces the
    // earlier objects with whatever the providers return now.
    injectPresenter(instance, presenterProvider.get());
    injectInvoicesTracker(instance, invoicesTrackerProvider.get());
  }

  public static void injectPresenter(InvoicesActivity instance, InvoicesPresenter presenter) {
    // Assigns the field directly, so presenter must be visible within this package; a null
    // argument is stored as is.
    instance.presenter = presenter;
  }

  public static void injectInvoicesTracker(InvoicesActivity instance,
      InvoicesTracker invoicesTracker) {
    instance.invoicesTracker = invoicesTracker;
  }
}
