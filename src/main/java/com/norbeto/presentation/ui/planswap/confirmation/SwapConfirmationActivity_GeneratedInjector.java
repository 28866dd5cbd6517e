/*
 * Declares the hook through which a component injects dependencies into a
 * SwapConfirmationActivity.
 */
package com.norbeto.presentation.ui.planswap.confirmation;

public interface SwapConfirmationActivity_GeneratedInjector {
  void injectSwapConfirmationActivity(SwapConfirmationActivity swapConfirmationActivity);
}
