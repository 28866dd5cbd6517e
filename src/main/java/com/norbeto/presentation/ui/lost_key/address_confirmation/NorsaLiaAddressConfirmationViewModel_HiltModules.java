/*
 * Registers NorsaLiaAddressConfirmationViewModel under its fully qualified class name. KeyModule
 * adds that name to a set of strings, and BindsModule puts the view model into a ViewModel map
 * keyed by the same name.
 */
package com.norbeto.presentation.ui.lost_key.address_confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NorsaLiaAddressConfirmationViewModel_HiltModules {
  private NorsaLiaAddressConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.lost_key.address_confirmation.NorsaLiaAddressConfirmationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string that KeyModule.provide() returns. Renaming only one of them
     * leaves the set holding a name the map has no entry for.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.lost_key.address_confirmation.NorsaLiaAddressConfirmationViewModel")
    public abstract ViewModel binds(NorsaLiaAddressConfirmationViewModel vm);
  }
}
