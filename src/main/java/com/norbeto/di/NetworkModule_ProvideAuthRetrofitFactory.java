/*
 * Dagger factory that supplies a Retrofit from NetworkModule.provideAuthRetrofit, which takes an
 * OkHttpClient and a FeatureToggleRepository from two injected providers. On each get call, both
 * providers are resolved first and then passed to the module, so building this Retrofit first
 * builds, or fetches, the client and the toggle repository. No result is kept between calls.
 */
package com.norbeto.di;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FeatureToggleRepository> featureToggleProvider;

  public NetworkModule_ProvideAuthRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the OkHttpClient provider is resolved before
    // the FeatureToggleRepository provider.
    return provideAuthRetrofit(module, okHttpClientProvider.get(), featureToggleProvider.get());
  }

  public static NetworkModule_ProvideAuthRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    // Only stores the module and both providers; nothing is resolved until get is called.
    return new NetworkModule_ProvideAuthRetrofitFactory(module, okHttpClientProvider, featureToggleProvider);
  }

  public static Retrofit provideAuthRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      FeatureToggleRepository featureToggle) {
    // checkNotNullFromProvides throws NullPointerException if provideAuthRetrofit returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(okHttpClient, featureToggle));
  }
}
