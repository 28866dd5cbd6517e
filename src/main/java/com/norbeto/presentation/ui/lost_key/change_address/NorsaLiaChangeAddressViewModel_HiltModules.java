/*
 * Registers NorsaLiaChangeAddressViewModel under its fully qualified class name. KeyModule adds
 * the name to a string set, and BindsModule maps the same name to the view model as a ViewModel.
 */
package com.norbeto.presentation.ui.lost_key.change_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NorsaLiaChangeAddressViewModel_HiltModules {
  private NorsaLiaChangeAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.lost_key.change_address.NorsaLiaChangeAddressViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide() must stay identical. Otherwise the set
     * names a key that the map lacks.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.lost_key.change_address.NorsaLiaChangeAddressViewModel")
    public abstract ViewModel binds(NorsaLiaChangeAddressViewModel vm);
  }
}
