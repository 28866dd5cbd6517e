/*
 * Dagger factory that supplies a NetworkCallExecutor.Executor from
 * NetworkModule.provideNetworkCallExecutor. The module method takes no arguments, so this factory
 * has no providers. Each get call just calls the module again.
 */
package com.norbeto.di;

import com.norbeto.utils.NetworkCallExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkCallExecutorFactory implements Factory<NetworkCallExecutor.Executor> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkCallExecutorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkCallExecutor.Executor get() {
    // Takes no dependencies; it delegates straight to the static helper on every call.
    return provideNetworkCallExecutor(module);
  }

  public static NetworkModule_ProvideNetworkCallExecutorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkCallExecutorFactory(module);
  }

  public static NetworkCallExecutor.Executor provideNetworkCallExecutor(NetworkModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkCallExecutor());
  }
}
