/*
 * Registers CancelSubscriptionStartViewModel with Hilt's view-model registry. BindsModule maps the
 * instance as a ViewModel under its class-name key, and KeyModule contributes the identical string
 * to a set of keys.
 */
package com.norbeto.presentation.ui.cancel_subscription.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CancelSubscriptionStartViewModel_HiltModules {
  private CancelSubscriptionStartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and KeyModule's returned string must stay identical, because they name the same
     * view model in two separate collections.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.cancel_subscription.start.CancelSubscriptionStartViewModel")
    public abstract ViewModel binds(CancelSubscriptionStartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.cancel_subscription.start.CancelSubscriptionStartViewModel";
    }
  }
}
