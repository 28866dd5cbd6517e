/*
 * Supplies a SpecifyIssuesPresenter from SpecifyIssuesModule for Dagger: get() and the static
 * provideSpecifyIssuesPresenter both call the module method directly, so the module is called
 * again on each get() unless a wrapper such as the component's DoubleCheck caches the result.
 */
package com.norbeto.ui.planswap.issuespecification.di;

import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpecifyIssuesModule_ProvideSpecifyIssuesPresenterFactory implements Factory<SpecifyIssuesPresenter> {
  private final SpecifyIssuesModule module;

  public SpecifyIssuesModule_ProvideSpecifyIssuesPresenterFactory(SpecifyIssuesModule module) {
    this.module = module;
  }

  @Override
  public SpecifyIssuesPresenter get() {
    return provideSpecifyIssuesPresenter(module);
  }

  public static SpecifyIssuesModule_ProvideSpecifyIssuesPresenterFactory create(
      SpecifyIssuesModule module) {
    return new SpecifyIssuesModule_ProvideSpecifyIssuesPresenterFactory(module);
  }

  public static SpecifyIssuesPresenter provideSpecifyIssuesPresenter(SpecifyIssuesModule module) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSpecifyIssuesPresenter());
  }
}
