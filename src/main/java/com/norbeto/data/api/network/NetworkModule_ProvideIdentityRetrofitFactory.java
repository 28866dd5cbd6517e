/*
 * Dagger factory for the Retrofit named authRetrofit. get() reads the client, Gson and auth
 * base-URL providers and hands them to NetworkModule.provideIdentityRetrofit. The shape matches
 * the frontend factory; only the URL provider differs, and it is expected to supply the value
 * bound as authBaseUrl.
 */
package com.norbeto.data.api.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideIdentityRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> authBaseUrlProvider;

  public NetworkModule_ProvideIdentityRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> authBaseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.authBaseUrlProvider = authBaseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Each call reads all three providers and builds a new Retrofit, because nothing is cached in
    // this factory.
    return provideIdentityRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), authBaseUrlProvider.get());
  }

  public static NetworkModule_ProvideIdentityRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> authBaseUrlProvider) {
    return new NetworkModule_ProvideIdentityRetrofitFactory(module, okHttpClientProvider, gsonProvider, authBaseUrlProvider);
  }

  public static Retrofit provideIdentityRetrofit(NetworkModule instance, OkHttpClient client,
      Gson gson, String authBaseUrl) {
    // A null result from the module fails here with a NullPointerException rather than reaching
    // AuthApi creation.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityRetrofit(client, gson, authBaseUrl));
  }
}
