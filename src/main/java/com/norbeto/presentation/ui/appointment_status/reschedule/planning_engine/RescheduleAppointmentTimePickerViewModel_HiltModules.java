/*
 * Registers the planning_engine view model with Hilt: KeyModule contributes its fully qualified
 * class name into a set of strings, and BindsModule binds the view model into a ViewModel map
 * under the same string, keeping it apart from the parent package's class of the same simple name.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RescheduleAppointmentTimePickerViewModel_HiltModules {
  private RescheduleAppointmentTimePickerViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine.RescheduleAppointmentTimePickerViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine.RescheduleAppointmentTimePickerViewModel")
    public abstract ViewModel binds(RescheduleAppointmentTimePickerViewModel vm);
  }
}
