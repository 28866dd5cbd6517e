/*
 * Hands out NotificationRepositoryImpl objects for injection; with no dependencies, one shared
 * factory serves every caller and get builds a new repository each time.
 */
package com.norbeto.data.repositories.notification;

import dagger.internal.Factory;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  @Override
  public NotificationRepositoryImpl get() {
    return newInstance();
  }

  public static NotificationRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationRepositoryImpl newInstance() {
    return new NotificationRepositoryImpl();
  }

  /**
   * Class loading creates INSTANCE once, on the first create call, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final NotificationRepositoryImpl_Factory INSTANCE = new NotificationRepositoryImpl_Factory();
  }
}
