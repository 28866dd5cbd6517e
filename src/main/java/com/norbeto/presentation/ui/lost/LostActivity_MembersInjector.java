/*
 * Fills LostActivity's lostTracker field from a Provider after the activity already exists. The
 * static injectLostTracker does the assignment, so callers can also inject a tracker they already
 * hold.
 */
package com.norbeto.presentation.ui.lost;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LostActivity_MembersInjector implements MembersInjector<LostActivity> {
  private final Provider<LostTracker> lostTrackerProvider;

  public LostActivity_MembersInjector(Provider<LostTracker> lostTrackerProvider) {
    this.lostTrackerProvider = lostTrackerProvider;
  }

  public static MembersInjector<LostActivity> create(Provider<LostTracker> lostTrackerProvider) {
    return new LostActivity_MembersInjector(lostTrackerProvider);
  }

  @Override
  public void injectMembers(LostActivity instance) {
    // Asks the provider for a tracker on every call, so injecting the same activity twice may give
    // it a different tracker, depending on the provider's scope.
    injectLostTracker(instance, lostTrackerProvider.get());
  }

  public static void injectLostTracker(LostActivity instance, LostTracker lostTracker) {
    // Assigns the field directly, which needs lostTracker to be visible to this class in the same
    // package.
    instance.lostTracker = lostTracker;
  }
}
