/*
 * Registers StartAppointmentViewModel with Dagger multibindings under its fully qualified class
 * name. BindsModule puts it into a String-keyed map of ViewModel, and KeyModule adds the same name
 * to a set of strings.
 */
package com.norbeto.presentation.ui.missing_bike.start_appointment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A collection of static modules.
 */
public final class StartAppointmentViewModel_HiltModules {
  private StartAppointmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction code: the map entry under this key is whatever Dagger supplies
     * for StartAppointmentViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.missing_bike.start_appointment.StartAppointmentViewModel")
    public abstract ViewModel binds(StartAppointmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This literal must equal the StringKey above, so renaming or moving the class means updating
     * both strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.missing_bike.start_appointment.StartAppointmentViewModel";
    }
  }
}
