/*
 * Dagger factory for the unqualified String binding used as the frontend base URL. get() returns
 * NetworkModule.providesFrontendBaseUrl, which is BuildConfig.BASE_URL, the same value as the
 * authBaseUrl binding.
 */
package com.norbeto.data.api.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesFrontendBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvidesFrontendBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesFrontendBaseUrl(module);
  }

  public static NetworkModule_ProvidesFrontendBaseUrlFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesFrontendBaseUrlFactory(module);
  }

  public static String providesFrontendBaseUrl(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFrontendBaseUrl());
  }
}
