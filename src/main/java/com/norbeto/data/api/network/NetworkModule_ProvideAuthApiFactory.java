/*
 * Dagger factory for AuthApi. Each get() pulls a Retrofit from retrofitProvider and hands it to
 * the module's provideAuthApi, rejecting a null result. Components can also call the static
 * provideAuthApi directly.
 */
package com.norbeto.data.api.network;

import com.norbeto.data.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates AuthApi from the Retrofit named "authRetrofit", the one pointed at the identity base URL.
 */
public final class NetworkModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // The provider is asked on each call; whether it returns the same Retrofit depends on its
    // scope.
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so generated code can build AuthApi without creating a factory instance.
   */
  public static AuthApi provideAuthApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
