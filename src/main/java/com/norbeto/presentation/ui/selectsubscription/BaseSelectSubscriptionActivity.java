/*
 * Injects a SelectSubscriptionActivity and keeps a saved-state holder in step with its lifecycle.
 * The constructor just adds a context-available listener, and that listener's inject() call gets
 * the component through generatedComponent() from a lazily created ActivityComponentManager.
 * onCreate fetches the SavedStateHandleHolder from the same manager and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the superclass factory so view models can be created
 * from the injected graph.
 */
package com.norbeto.presentation.ui.selectsubscription;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbeto.presentation.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base for SelectSubscriptionActivity, holding its component manager and saved-state wiring.
 */
public abstract class BaseSelectSubscriptionActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unsynchronized null check in getComponentManager never returns a manager
   * whose construction another thread has not finished publishing.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseSelectSubscriptionActivity() {
    registerInjector();
  }

  private void registerInjector() {
    // inject() is deferred to this callback instead of the constructor; should the callback fire
    // again, the injected flag makes it do nothing.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // Any other Application type leaves the holder null, which is why onDestroy checks it first.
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
      // Set before injecting so injection runs at most once; the cast fails unless the concrete
      // activity is a SelectSubscriptionActivity.
      injected = true;
      ((SelectSubscriptionActivity_GeneratedInjector) generatedComponent()).injectSelectSubscriptionActivity(((SelectSubscriptionActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Whatever the injected graph does not supply is created by the superclass factory, handed in
    // here as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Comes after super.onCreate returns and takes the holder from the manager that
    // generatedComponent() also relies on.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
