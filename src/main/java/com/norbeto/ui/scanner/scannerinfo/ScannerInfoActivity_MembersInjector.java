/*
 * Sets the scannerInfoTracker field of a ScannerInfoActivity from a Provider given at
 * construction, and asks that provider for a value again on every injectMembers call.
 */
package com.norbeto.ui.scanner.scannerinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerInfoActivity_MembersInjector implements MembersInjector<ScannerInfoActivity> {
  private final Provider<ScannerInfoTracker> scannerInfoTrackerProvider;

  public ScannerInfoActivity_MembersInjector(Provider<ScannerInfoTracker> scannerInfoTrackerProvider) {
    this.scannerInfoTrackerProvider = scannerInfoTrackerProvider;
  }

  public static MembersInjector<ScannerInfoActivity> create(
      Provider<ScannerInfoTracker> scannerInfoTrackerProvider) {
    return new ScannerInfoActivity_MembersInjector(scannerInfoTrackerProvider);
  }

  @Override
  public void injectMembers(ScannerInfoActivity instance) {
    injectScannerInfoTracker(instance, scannerInfoTrackerProvider.get());
  }

  /**
   * Static, so a component that already built a tracker can assign it without holding a provider;
   * the value is written exactly as given.
   */
  public static void injectScannerInfoTracker(ScannerInfoActivity instance,
      ScannerInfoTracker scannerInfoTracker) {
    instance.scannerInfoTracker = scannerInfoTracker;
  }
}
