/*
 * Declares the members-injection method a Dagger component uses to fill
 * AppointmentTimePickerActivity's injected members.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker;

public interface AppointmentTimePickerActivity_GeneratedInjector {
  void injectAppointmentTimePickerActivity(
      AppointmentTimePickerActivity appointmentTimePickerActivity);
}
