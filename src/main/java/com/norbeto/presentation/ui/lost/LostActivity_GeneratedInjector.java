/*
 * Declares the method through which the component injects a LostActivity's fields.
 */
package com.norbeto.presentation.ui.lost;

public interface LostActivity_GeneratedInjector {
  void injectLostActivity(LostActivity lostActivity);
}
