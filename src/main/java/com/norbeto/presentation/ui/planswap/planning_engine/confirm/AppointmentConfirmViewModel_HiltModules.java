/*
 * Registers AppointmentConfirmViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the instance into a multibound map of ViewModel keyed by a string. KeyModule adds a string
 * to a multibound set of strings. Both strings are the class's fully qualified name.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppointmentConfirmViewModel_HiltModules {
  private AppointmentConfirmViewModel_HiltModules() {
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
    @StringKey("com.norbeto.presentation.ui.planswap.planning_engine.confirm.AppointmentConfirmViewModel")
    public abstract ViewModel binds(AppointmentConfirmViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.planswap.planning_engine.confirm.AppointmentConfirmViewModel";
    }
  }
}
