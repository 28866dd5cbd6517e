/*
 * Dagger factory for the String named authBaseUrl. get() returns
 * NetworkModule.providesAuthBaseUrl, which yields BuildConfig.BASE_URL, and a null result raises a
 * NullPointerException.
 */
package com.norbeto.data.api.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesAuthBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvidesAuthBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesAuthBaseUrl(module);
  }

  public static NetworkModule_ProvidesAuthBaseUrlFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesAuthBaseUrlFactory(module);
  }

  public static String providesAuthBaseUrl(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthBaseUrl());
  }
}
