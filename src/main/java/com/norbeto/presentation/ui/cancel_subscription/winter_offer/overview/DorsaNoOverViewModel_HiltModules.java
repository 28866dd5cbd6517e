/*
 * BindsModule places DorsaNoOverViewModel into a String-keyed ViewModel map and KeyModule adds the
 * same fully qualified name to a String set, so a lookup by that name finds the binding; the two
 * literals must be changed together.
 */
package com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the modules that register DorsaNoOverViewModel. It cannot be instantiated.
 */
public final class DorsaNoOverViewModel_HiltModules {
  private DorsaNoOverViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview.DorsaNoOverViewModel")
    public abstract ViewModel binds(DorsaNoOverViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so every call yields the same key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.cancel_subscription.winter_offer.overview.DorsaNoOverViewModel";
    }
  }
}
