/*
 * Dagger factory for the shared OkHttpClient. get() resolves the Authenticator and
 * SharedPreferences providers and passes both to NetworkModule.provideOkHttpClient, which sets up
 * timeouts, redirects, interceptors and the authenticator. The static provideOkHttpClient wraps
 * that call in a null check, and create pairs the module with the two providers.
 */
package com.norbeto.data.api.network;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Authenticator provider is read on every call, and its binding is unscoped, so each
    // client built here receives its own authenticator instance.
    return provideOkHttpClient(module, authenticatorProvider.get(), sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, authenticatorProvider, sharedPreferencesProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Authenticator tokenAuthenticator, SharedPreferences preferences) {
    // The null check throws a NullPointerException if the module returns null, so no Retrofit is
    // ever built on a missing client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(tokenAuthenticator, preferences));
  }
}
