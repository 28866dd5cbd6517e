package com.norbeto.presentation.ui.planswap.mivenia;

/**
 * The component implements this to set the injected members of a MiveNiaActivity.
 */
public interface MiveNiaActivity_GeneratedInjector {
  void injectMiveNiaActivity(MiveNiaActivity miveNiaActivity);
}
