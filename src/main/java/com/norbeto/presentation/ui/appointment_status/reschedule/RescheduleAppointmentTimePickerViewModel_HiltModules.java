/*
 * Registers the view model with Hilt through two modules that share one string key: KeyModule adds
 * the class's fully qualified name to a set of strings, and BindsModule puts the view model into a
 * map of ViewModel under that same string.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RescheduleAppointmentTimePickerViewModel_HiltModules {
  /**
   * Private so this holder of the two modules cannot be instantiated.
   */
  private RescheduleAppointmentTimePickerViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.appointment_status.reschedule.RescheduleAppointmentTimePickerViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.appointment_status.reschedule.RescheduleAppointmentTimePickerViewModel")
    public abstract ViewModel binds(RescheduleAppointmentTimePickerViewModel vm);
  }
}
