/*
 * Dagger factory for the Gson binding. providesMoshi creates a Gson with default settings, and the
 * null check throws a NullPointerException if the module returns null.
 */
package com.norbeto.data.api.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesMoshiFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesMoshi(module);
  }

  public static NetworkModule_ProvidesMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesMoshiFactory(module);
  }

  public static Gson providesMoshi(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMoshi());
  }
}
