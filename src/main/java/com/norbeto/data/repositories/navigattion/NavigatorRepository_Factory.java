/*
 * Hands out NavigatorRepository objects for dependency injection; the repository takes no
 * arguments, so get builds a fresh one on each call.
 */
package com.norbeto.data.repositories.navigattion;

import dagger.internal.Factory;

public final class NavigatorRepository_Factory implements Factory<NavigatorRepository> {
  @Override
  public NavigatorRepository get() {
    return newInstance();
  }

  public static NavigatorRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorRepository newInstance() {
    return new NavigatorRepository();
  }

  /**
   * INSTANCE is built the first time create touches this class, then reused; class loading runs
   * that setup once.
   */
  private static final class InstanceHolder {
    private static final NavigatorRepository_Factory INSTANCE = new NavigatorRepository_Factory();
  }
}
