package com.norbeto.presentation.ui.planswap.planning_engine.confirm;

/**
 * Hilt's component implements this to fill the injected fields of the activity.
 */
public interface AppointmentConfirmActivity_GeneratedInjector {
  void injectAppointmentConfirmActivity(AppointmentConfirmActivity appointmentConfirmActivity);
}
