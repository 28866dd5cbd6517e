package com.norbeto.presentation.ui.lost_key;

/**
 * Hilt calls this to inject the dependencies of a NorsaLiaActivity instance.
 */
public interface NorsaLiaActivity_GeneratedInjector {
  void injectNorsaLiaActivity(NorsaLiaActivity norsaLiaActivity);
}
