/*
 * Registers AppointmentConfirmAddressViewModel with Hilt's view model lookup in two parts.
 * BindsModule puts the instance into a multibound ViewModel map under a string key. KeyModule
 * contributes a string to a multibound string set. Both strings are the class's fully qualified
 * name.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppointmentConfirmAddressViewModel_HiltModules {
  private AppointmentConfirmAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the same text that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.planswap.planning_engine.confirm_address.AppointmentConfirmAddressViewModel")
    public abstract ViewModel binds(AppointmentConfirmAddressViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.planswap.planning_engine.confirm_address.AppointmentConfirmAddressViewModel";
    }
  }
}
