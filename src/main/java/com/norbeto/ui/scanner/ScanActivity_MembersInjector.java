/*
 * Fills the presenter and scanTracker fields of a ScanActivity. injectMembers takes one value from
 * each provider and writes it through the static setters, presenter first. DaggerScanComponent
 * skips injectMembers and calls those static setters directly with its own values.
 */
package com.norbeto.ui.scanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<ScanPresenter> presenterProvider;

  private final Provider<ScanTracker> scanTrackerProvider;

  public ScanActivity_MembersInjector(Provider<ScanPresenter> presenterProvider,
      Provider<ScanTracker> scanTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.scanTrackerProvider = scanTrackerProvider;
  }

  public static MembersInjector<ScanActivity> create(Provider<ScanPresenter> presenterProvider,
      Provider<ScanTracker> scanTrackerProvider) {
    return new ScanActivity_MembersInjector(presenterProvider, scanTrackerProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectScanTracker(instance, scanTrackerProvider.get());
  }

  /**
   * The field is written directly, so ScanActivity.presenter and scanTracker must stay non-private
   * and visible within this package.
   */
  public static void injectPresenter(ScanActivity instance, ScanPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScanTracker(ScanActivity instance, ScanTracker scanTracker) {
    instance.scanTracker = scanTracker;
  }
}
