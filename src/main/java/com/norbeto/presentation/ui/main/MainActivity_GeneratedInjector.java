/*
 * Declares the single method through which a MainActivity instance receives its injected
 * dependencies.
 */
package com.norbeto.presentation.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
