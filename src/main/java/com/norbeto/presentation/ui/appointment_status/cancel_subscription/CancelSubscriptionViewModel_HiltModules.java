/*
 * Registers CancelSubscriptionViewModel with Hilt's view model lookup. BindsModule places the
 * instance in a ViewModel map keyed by its fully qualified class name, and KeyModule contributes
 * the same name to a set of keys.
 */
package com.norbeto.presentation.ui.appointment_status.cancel_subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CancelSubscriptionViewModel_HiltModules {
  private CancelSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.appointment_status.cancel_subscription.CancelSubscriptionViewModel")
    public abstract ViewModel binds(CancelSubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the map key in BindsModule above, so the key set and the map
     * stay in step.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.appointment_status.cancel_subscription.CancelSubscriptionViewModel";
    }
  }
}
