/*
 * Dagger factory that wraps the SharedPreferences supplied by its provider in a new
 * SharedPreferenceRepository on every get; create stores the provider and newInstance wraps an
 * instance directly.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.SharedPreferences;

public final class SharedPreferenceRepository_Factory implements Factory {
  private final Provider sharedPreferencesProvider;

  public SharedPreferenceRepository_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferenceRepository get() {
    // Which preferences file is used is decided by the provider's binding, not here.
    return newInstance((SharedPreferences) sharedPreferencesProvider.get());
  }

  public static SharedPreferenceRepository_Factory create(
      Provider sharedPreferencesProvider) {
    return new SharedPreferenceRepository_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferenceRepository newInstance(SharedPreferences sharedPreferences) {
    return new SharedPreferenceRepository(sharedPreferences);
  }
}
