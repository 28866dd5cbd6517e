/*
 * Dagger factory for the unqualified frontend Retrofit. get() reads the OkHttpClient, Gson and
 * base-URL providers in that order and hands them to NetworkModule.provideFrontendRetrofit, which
 * builds a new Retrofit on each call. The static provideFrontendRetrofit wraps that call in a null
 * check, and create pairs the module with the three providers.
 */
package com.norbeto.data.api.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFrontendRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> frontendBaseUrlProvider;

  public NetworkModule_ProvideFrontendRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> frontendBaseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.frontendBaseUrlProvider = frontendBaseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // This factory caches nothing, so every get() builds a new Retrofit. Any single-instance
    // behaviour has to come from whatever wraps the factory.
    return provideFrontendRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), frontendBaseUrlProvider.get());
  }

  public static NetworkModule_ProvideFrontendRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> frontendBaseUrlProvider) {
    return new NetworkModule_ProvideFrontendRetrofitFactory(module, okHttpClientProvider, gsonProvider, frontendBaseUrlProvider);
  }

  public static Retrofit provideFrontendRetrofit(NetworkModule instance, OkHttpClient client,
      Gson gson, String frontendBaseUrl) {
    // A null from the module becomes a NullPointerException here, before the value is handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideFrontendRetrofit(client, gson, frontendBaseUrl));
  }
}
