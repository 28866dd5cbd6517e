/*
 * Supplies the SearchSwapLocationActivity that SearchSwapLocationModule derives from the current
 * Activity. get() takes the Activity from activityProvider and passes it, with the stored module
 * instance, to the static bindSearchSwapLocationActivity.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation.di;

import android.app.Activity;

import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSwapLocationModule_BindSearchSwapLocationActivityFactory implements Factory<SearchSwapLocationActivity> {
  /**
   * Held as an instance because bindSearchSwapLocationActivity is called on the module object, not
   * statically.
   */
  private final SearchSwapLocationModule module;

  private final Provider<Activity> activityProvider;

  public SearchSwapLocationModule_BindSearchSwapLocationActivityFactory(
      SearchSwapLocationModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchSwapLocationActivity get() {
    return bindSearchSwapLocationActivity(module, activityProvider.get());
  }

  public static SearchSwapLocationModule_BindSearchSwapLocationActivityFactory create(
      SearchSwapLocationModule module, Provider<Activity> activityProvider) {
    return new SearchSwapLocationModule_BindSearchSwapLocationActivityFactory(module, activityProvider);
  }

  public static SearchSwapLocationActivity bindSearchSwapLocationActivity(
      SearchSwapLocationModule module, Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches whatever requested this binding.
    return Preconditions.checkNotNullFromProvides(module.bindSearchSwapLocationActivity(activity));
  }
}
