/*
 * Dagger factory with no dependencies: create always returns one shared factory, while get and
 * newInstance each construct a new DeveloperModeRepository.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

public final class DeveloperModeRepository_Factory implements Factory {
  @Override
  public DeveloperModeRepository get() {
    return newInstance();
  }

  public static DeveloperModeRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeveloperModeRepository newInstance() {
    return new DeveloperModeRepository();
  }

  /**
   * Class initialization builds the shared factory lazily, on first create.
   */
  private static final class InstanceHolder {
    private static final DeveloperModeRepository_Factory INSTANCE = new DeveloperModeRepository_Factory();
  }
}
