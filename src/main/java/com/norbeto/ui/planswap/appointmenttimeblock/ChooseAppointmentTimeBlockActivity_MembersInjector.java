/*
 * Fills the dependency fields of a ChooseAppointmentTimeBlockActivity: four providers are captured
 * at construction, and each injectMembers call takes one value from every provider and writes it
 * into the activity. The two menu dependencies go through BaseMenuActivity_MembersInjector's
 * static helpers, and the screen's own presenter and tracker go through this class's static
 * helpers. Those static inject methods also let other code set a single field directly, without a
 * provider.
 */
package com.norbeto.ui.planswap.appointmenttimeblock;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockActivity_MembersInjector implements MembersInjector<ChooseAppointmentTimeBlockActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<ChooseAppointmentTimeBlockPresenter> presenterProvider;

  private final Provider<ChooseAppointmentTimeBlockTracker> chooseAppointmentTimeBlockTrackerProvider;

  public ChooseAppointmentTimeBlockActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ChooseAppointmentTimeBlockPresenter> presenterProvider,
      Provider<ChooseAppointmentTimeBlockTracker> chooseAppointmentTimeBlockTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.chooseAppointmentTimeBlockTrackerProvider = chooseAppointmentTimeBlockTrackerProvider;
  }

  public static MembersInjector<ChooseAppointmentTimeBlockActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ChooseAppointmentTimeBlockPresenter> presenterProvider,
      Provider<ChooseAppointmentTimeBlockTracker> chooseAppointmentTimeBlockTrackerProvider) {
    return new ChooseAppointmentTimeBlockActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, chooseAppointmentTimeBlockTrackerProvider);
  }

  /**
   * Every call asks each provider again. Whether the activity gets a shared or a fresh presenter,
   * tracker or menu object depends on how each provider is scoped, not on this method.
   */
  @Override
  public void injectMembers(ChooseAppointmentTimeBlockActivity instance) {
    // The superclass menu fields are written before the subclass fields. No null checks are made
    // here, so a provider that returns null leaves that field null.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectChooseAppointmentTimeBlockTracker(instance, chooseAppointmentTimeBlockTrackerProvider.get());
  }

  /**
   * The assignment below compiles only because presenter is not private in
   * ChooseAppointmentTimeBlockActivity. Narrowing that field's visibility would break this method.
   */
  public static void injectPresenter(ChooseAppointmentTimeBlockActivity instance,
      ChooseAppointmentTimeBlockPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like injectPresenter, this overwrites the field on every call. Injecting the same activity
   * twice replaces the earlier tracker with whatever the second call passes in.
   */
  public static void injectChooseAppointmentTimeBlockTracker(
      ChooseAppointmentTimeBlockActivity instance,
      ChooseAppointmentTimeBlockTracker chooseAppointmentTimeBlockTracker) {
    instance.chooseAppointmentTimeBlockTracker = chooseAppointmentTimeBlockTracker;
  }
}
