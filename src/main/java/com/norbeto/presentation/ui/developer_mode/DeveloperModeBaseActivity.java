/*
 * Wires DeveloperModeActivity into Hilt. Construction registers a listener that calls inject once
 * a context exists, and inject calls injectDeveloperModeActivity on a component from an
 * ActivityComponentManager built on first use. In onCreate, after the superclass runs, the
 * SavedStateHandleHolder is fetched from that manager and given creation extras if it is invalid.
 * onDestroy clears it, and getDefaultViewModelProviderFactory hands the superclass factory to
 * Hilt's DefaultViewModelFactories.
 */
package com.norbeto.presentation.ui.developer_mode;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norbeto.presentation.ui.base.BaseComposeActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base for DeveloperModeActivity; unlike the other bases it extends BaseComposeActivity.
 */
public abstract class DeveloperModeBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile lets the unlocked first read in getComponentManager see a completely constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection if the context-available listener fires again; it is set
   * before the injector call.
   */
  private boolean injected = false;

  DeveloperModeBaseActivity() {
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // Skipped entirely when the Application is not a component manager, which leaves
    // savedStateHandleHolder null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates the component manager, guarded by a lock.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // createComponentManager is protected, so a subclass can supply its own manager. The
          // double check under the lock means it runs at most once per instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager of type {@link ActivityComponentManager}
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeveloperModeActivity_GeneratedInjector) generatedComponent()).injectDeveloperModeActivity(((DeveloperModeActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where initSavedStateHandle skipped setup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
