/*
 * Dagger factory that builds FrontendApi by passing a Retrofit from the injected provider to
 * NetworkModule.provideApi. Each get call first resolves the Retrofit provider and then calls the
 * module, so the Retrofit binding has to be available before this one can be.
 */
package com.norbeto.di;

import com.norbeto.data.api.FrontendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiFactory implements Factory<FrontendApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FrontendApi get() {
    // The Retrofit is obtained at call time, and the module is called again on every get.
    return provideApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static FrontendApi provideApi(NetworkModule instance, Retrofit retrofit) {
    // A null FrontendApi from the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
