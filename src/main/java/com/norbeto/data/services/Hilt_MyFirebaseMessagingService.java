/*
 * Base class for the Firebase messaging service that fills its injected fields when the service is
 * created. The component manager is built lazily and at most once. onCreate runs injection before
 * the Firebase base class's own onCreate.
 */
package com.norbeto.data.services;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  public GeneratedComponentManager<Object> componentManager() {
    return this.componentManagerImpl();
  }

  public final ServiceComponentManager componentManagerImpl() {
    // Double-checked locking: once the manager is set, the volatile read skips the lock, and the
    // second check inside the lock stops two threads from both creating a manager.
    if(componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerImpl().generatedComponent();
  }

  protected void inject() {
    // The flag makes every inject call after the first, including one from a subclass, do nothing.
    if(!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
