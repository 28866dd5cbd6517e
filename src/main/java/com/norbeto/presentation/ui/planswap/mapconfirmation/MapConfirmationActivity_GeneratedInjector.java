/*
 * Declares the one method a component uses to fill a MapConfirmationActivity's injected members.
 */
package com.norbeto.presentation.ui.planswap.mapconfirmation;

public interface MapConfirmationActivity_GeneratedInjector {
  void injectMapConfirmationActivity(MapConfirmationActivity mapConfirmationActivity);
}
