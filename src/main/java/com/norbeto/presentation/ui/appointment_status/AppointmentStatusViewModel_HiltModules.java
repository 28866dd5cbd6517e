/*
 * Registers AppointmentStatusViewModel with Hilt's view model lookup. BindsModule places the
 * instance in a ViewModel map under its fully qualified class name, and KeyModule adds the same
 * name to a set of keys.
 */
package com.norbeto.presentation.ui.appointment_status;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppointmentStatusViewModel_HiltModules {
  private AppointmentStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.appointment_status.AppointmentStatusViewModel")
    public abstract ViewModel binds(AppointmentStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the map key in BindsModule above; the two are kept
     * identical.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.appointment_status.AppointmentStatusViewModel";
    }
  }
}
