/*
 * Supplies NetworkCallExecutor.Executor objects through Dagger's Factory interface. Both get and
 * newInstance build a new Executor with its no-argument constructor. The factory itself is one
 * shared instance, created lazily in a holder class.
 */
package com.norbeto.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkCallExecutor_Executor_Factory implements Factory<NetworkCallExecutor.Executor> {
  @Override
  public NetworkCallExecutor.Executor get() {
    return newInstance();
  }

  public static NetworkCallExecutor_Executor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkCallExecutor.Executor newInstance() {
    return new NetworkCallExecutor.Executor();
  }

  private static final class InstanceHolder {
    private static final NetworkCallExecutor_Executor_Factory INSTANCE = new NetworkCallExecutor_Executor_Factory();
  }
}
