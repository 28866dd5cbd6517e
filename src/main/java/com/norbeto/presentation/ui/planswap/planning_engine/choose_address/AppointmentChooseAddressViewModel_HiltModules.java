/*
 * Registers AppointmentChooseAddressViewModel in two places: BindsModule puts it into a ViewModel
 * map under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.choose_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppointmentChooseAddressViewModel_HiltModules {
  private AppointmentChooseAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.planswap.planning_engine.choose_address.AppointmentChooseAddressViewModel")
    public abstract ViewModel binds(AppointmentChooseAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey above, so the set entry names an existing map key.
      return "com.norbeto.presentation.ui.planswap.planning_engine.choose_address.AppointmentChooseAddressViewModel";
    }
  }
}
