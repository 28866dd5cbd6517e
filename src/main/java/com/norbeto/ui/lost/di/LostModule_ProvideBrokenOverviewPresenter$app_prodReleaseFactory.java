/*
 * Adapts LostModule's provideBrokenOverviewPresenter$app_prodRelease method to Dagger's Factory
 * interface. get calls it on every invocation with no other dependencies. Caching is left to the
 * caller, such as the DoubleCheck wrapper in DaggerLostComponent.
 */
package com.norbeto.ui.lost.di;

import com.norbeto.ui.lost.LostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LostModule_ProvideBrokenOverviewPresenter$app_prodReleaseFactory implements Factory<LostPresenter> {
  private final LostModule module;

  public LostModule_ProvideBrokenOverviewPresenter$app_prodReleaseFactory(LostModule module) {
    this.module = module;
  }

  @Override
  public LostPresenter get() {
    return provideBrokenOverviewPresenter$app_prodRelease(module);
  }

  public static LostModule_ProvideBrokenOverviewPresenter$app_prodReleaseFactory create(
      LostModule module) {
    return new LostModule_ProvideBrokenOverviewPresenter$app_prodReleaseFactory(module);
  }

  public static LostPresenter provideBrokenOverviewPresenter$app_prodRelease(LostModule instance) {
    // Throws if the module returns null, so an activity never receives a null LostPresenter.
    return Preconditions.checkNotNullFromProvides(instance.provideBrokenOverviewPresenter$app_prodRelease());
  }
}
