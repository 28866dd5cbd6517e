/*
 * Declares the members-injection method a Dagger component uses to fill
 * AppointmentConfirmAddressActivity's injected members.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm_address;

public interface AppointmentConfirmAddressActivity_GeneratedInjector {
  void injectAppointmentConfirmAddressActivity(
      AppointmentConfirmAddressActivity appointmentConfirmAddressActivity);
}
