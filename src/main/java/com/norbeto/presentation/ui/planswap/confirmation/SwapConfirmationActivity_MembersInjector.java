/*
 * Fills the swapConfirmationTracker field of an already created SwapConfirmationActivity, taking
 * the tracker from a Provider on every injectMembers call.
 */
package com.norbeto.presentation.ui.planswap.confirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwapConfirmationActivity_MembersInjector implements MembersInjector<SwapConfirmationActivity> {
  private final Provider<SwapConfirmationTracker> swapConfirmationTrackerProvider;

  public SwapConfirmationActivity_MembersInjector(
      Provider<SwapConfirmationTracker> swapConfirmationTrackerProvider) {
    this.swapConfirmationTrackerProvider = swapConfirmationTrackerProvider;
  }

  public static MembersInjector<SwapConfirmationActivity> create(
      Provider<SwapConfirmationTracker> swapConfirmationTrackerProvider) {
    return new SwapConfirmationActivity_MembersInjector(swapConfirmationTrackerProvider);
  }

  @Override
  public void injectMembers(SwapConfirmationActivity instance) {
    injectSwapConfirmationTracker(instance, swapConfirmationTrackerProvider.get());
  }

  public static void injectSwapConfirmationTracker(SwapConfirmationActivity instance,
      SwapConfirmationTracker swapConfirmationTracker) {
    // Assigns the field directly, which needs it to be non-private and reachable from this
    // package; both injectMembers and direct callers write it through this method.
    instance.swapConfirmationTracker = swapConfirmationTracker;
  }
}
