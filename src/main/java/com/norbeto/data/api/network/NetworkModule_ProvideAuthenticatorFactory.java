/*
 * Dagger factory for the unscoped OkHttp Authenticator. Every get() pulls the Application and
 * SharedPreferences from their providers and calls NetworkModule.provideAuthenticator. That method
 * constructs a new AuthorizationService and SwapAuthenticator each time, so each get() returns a
 * fresh object.
 */
package com.norbeto.data.api.network;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class NetworkModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public NetworkModule_ProvideAuthenticatorFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Authenticator get() {
    // The providers are read in argument order, the application first and then the preferences.
    return provideAuthenticator(module, applicationProvider.get(), preferencesProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatorFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
    return new NetworkModule_ProvideAuthenticatorFactory(module, applicationProvider, preferencesProvider);
  }

  public static Authenticator provideAuthenticator(NetworkModule instance, Application application,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // authenticator never reaches the client builder.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(application, sharedPreferences));
  }
}
