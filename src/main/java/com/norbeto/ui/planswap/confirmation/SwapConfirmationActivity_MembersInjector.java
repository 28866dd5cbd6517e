/*
 * Sets the swap-confirmation tracker field on a SwapConfirmationActivity through Dagger's
 * MembersInjector contract: the injector holds a Provider, asks it for a tracker on each
 * injectMembers call and hands the result to the static setter, which the component also calls
 * directly.
 */
package com.norbeto.ui.planswap.confirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // Plain field write, so the activity's field must not be private; a null tracker is stored as
    // given.
    instance.swapConfirmationTracker = swapConfirmationTracker;
  }
}
