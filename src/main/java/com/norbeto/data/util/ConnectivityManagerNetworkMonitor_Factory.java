/*
 * Dagger factory for ConnectivityManagerNetworkMonitor that combines an Android Context provider
 * with a CoroutineDispatcher provider stored as the io dispatcher. get resolves both and passes
 * them to newInstance, which calls the monitor's constructor with the context first and the
 * dispatcher second.
 */
package com.norbeto.data.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;

public final class ConnectivityManagerNetworkMonitor_Factory implements Factory<ConnectivityManagerNetworkMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ConnectivityManagerNetworkMonitor_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ConnectivityManagerNetworkMonitor get() {
    // Each call constructs a separate monitor from whatever the two providers return at that
    // moment.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static ConnectivityManagerNetworkMonitor_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ConnectivityManagerNetworkMonitor_Factory(contextProvider, ioDispatcherProvider);
  }

  public static ConnectivityManagerNetworkMonitor newInstance(Context context,
      CoroutineDispatcher ioDispatcher) {
    return new ConnectivityManagerNetworkMonitor(context, ioDispatcher);
  }
}
