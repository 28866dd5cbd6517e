/*
 * Declares the method a component implements to inject an AppointmentChooseAddressActivity's
 * members.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.choose_address;

public interface AppointmentChooseAddressActivity_GeneratedInjector {
  void injectAppointmentChooseAddressActivity(
      AppointmentChooseAddressActivity appointmentChooseAddressActivity);
}
