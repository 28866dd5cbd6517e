/*
 * Supplies a ShowRatingDialog built by HomeModule from the app's SharedPreferences. get() fetches
 * the preferences from its provider and hands them, with the module, to the static helper. The
 * helper calls the module and refuses a null result with a NullPointerException.
 */
package com.norbeto.ui.home.di;

import android.content.SharedPreferences;

import com.norbeto.data.usecases.ShowRatingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesShowRatingDialog$app_prodReleaseFactory implements Factory<ShowRatingDialog> {
  private final HomeModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HomeModule_ProvidesShowRatingDialog$app_prodReleaseFactory(HomeModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Preferences are looked up on each call rather than cached in a field, so the provider's
   * binding decides whether one shared instance is reused.
   */
  @Override
  public ShowRatingDialog get() {
    return providesShowRatingDialog$app_prodRelease(module, sharedPreferencesProvider.get());
  }

  public static HomeModule_ProvidesShowRatingDialog$app_prodReleaseFactory create(
      HomeModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HomeModule_ProvidesShowRatingDialog$app_prodReleaseFactory(module, sharedPreferencesProvider);
  }

  public static ShowRatingDialog providesShowRatingDialog$app_prodRelease(HomeModule instance,
      SharedPreferences sharedPreferences) {
    // A null ShowRatingDialog from the module fails here at once rather than surfacing later as a
    // null field in the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesShowRatingDialog$app_prodRelease(sharedPreferences));
  }
}
