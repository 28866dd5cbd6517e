/*
 * Dagger factory for AuthStorage. get() reads SharedPreferences from its provider and lets the
 * module wrap it in a new AuthStorageImpl, rejecting a null result.
 */
package com.norbeto.data.api.network;

import android.content.SharedPreferences;

import com.norbeto.data.api.network.interceptors.AuthStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAuthStorageFactory implements Factory<AuthStorage> {
  private final NetworkModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvidesAuthStorageFactory(NetworkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthStorage get() {
    // Preferences are fetched at call time, so the storage is backed by whatever instance the
    // provider returns then.
    return providesAuthStorage(module, sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvidesAuthStorageFactory create(NetworkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvidesAuthStorageFactory(module, sharedPreferencesProvider);
  }

  public static AuthStorage providesAuthStorage(NetworkModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthStorage(sharedPreferences));
  }
}
