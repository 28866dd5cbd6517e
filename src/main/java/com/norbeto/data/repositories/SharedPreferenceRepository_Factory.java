package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import android.content.SharedPreferences;

/**
 * Builds a new SharedPreferenceRepository on every get(), around the SharedPreferences its source
 * yields then.
 */
public final class SharedPreferenceRepository_Factory implements d_2 {
  private final a_2 sharedPreferencesProvider;

  public SharedPreferenceRepository_Factory(a_2 sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferenceRepository get() {
    return newInstance((SharedPreferences) sharedPreferencesProvider.get());
  }

  /**
   * Only wraps the source; nothing is read until get().
   */
  public static SharedPreferenceRepository_Factory create(
      a_2 sharedPreferencesProvider) {
    return new SharedPreferenceRepository_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferenceRepository newInstance(SharedPreferences sharedPreferences) {
    return new SharedPreferenceRepository(sharedPreferences);
  }
}
