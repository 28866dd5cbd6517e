/*
 * Declares the one entry point that injects fields into a SearchSwapLocationActivity.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation;

public interface SearchSwapLocationActivity_GeneratedInjector {
  void injectSearchSwapLocationActivity(
      SearchSwapLocationActivity searchSwapLocationActivity);
}
