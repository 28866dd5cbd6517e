/*
 * Declares one method that a Dagger component implements to inject a
 * ChooseAppointmentTimeBlockActivity.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock;

public interface ChooseAppointmentTimeBlockActivity_GeneratedInjector {
  void injectChooseAppointmentTimeBlockActivity(ChooseAppointmentTimeBlockActivity activity);
}
