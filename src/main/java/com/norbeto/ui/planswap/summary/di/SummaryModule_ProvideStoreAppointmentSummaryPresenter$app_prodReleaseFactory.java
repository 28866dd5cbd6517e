/*
 * Builds the SummaryPresenter by gathering eight dependencies and passing them to one
 * SummaryModule method. The dependencies are booking use cases for plain and store appointments,
 * their per-asset variants, notification scheduling, scanned-asset and selected-subscription
 * lookups, and an error handler. Five of these types, BookStoreAppointment, BookAppointment,
 * ScheduleNotification, GetScannedAsset and MvpErrorHandler, are also supplied by the other
 * SummaryModule factories in this package. Which binding fills each slot is decided where this
 * factory is created. Providers are stored at construction and resolved only inside get().
 */
package com.norbeto.ui.planswap.summary.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.appointment.BookAppointment;
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset;
import com.norbeto.data.usecases.notification.ScheduleNotification;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset;
import com.norbeto.ui.planswap.summary.SummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_ProvideStoreAppointmentSummaryPresenter$app_prodReleaseFactory implements Factory<SummaryPresenter> {
  /**
   * Owns the provideStoreAppointmentSummaryPresenter$app_prodRelease method that actually
   * constructs the presenter.
   */
  private final SummaryModule module;

  /**
   * The providers are kept in the same order as the module method's parameters. The constructor,
   * create and the static helper all follow that order.
   */
  private final Provider<BookStoreAppointment> bookStoreAppointmentProvider;

  private final Provider<BookAppointment> bookAppointmentProvider;

  private final Provider<ScheduleNotification> scheduleNotificationProvider;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider;

  private final Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public SummaryModule_ProvideStoreAppointmentSummaryPresenter$app_prodReleaseFactory(
      SummaryModule module, Provider<BookStoreAppointment> bookStoreAppointmentProvider,
      Provider<BookAppointment> bookAppointmentProvider,
      Provider<ScheduleNotification> scheduleNotificationProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider,
      Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.bookStoreAppointmentProvider = bookStoreAppointmentProvider;
    this.bookAppointmentProvider = bookAppointmentProvider;
    this.scheduleNotificationProvider = scheduleNotificationProvider;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.bookAppointmentForAssetProvider = bookAppointmentForAssetProvider;
    this.bookStoreAppointmentForAssetProvider = bookStoreAppointmentForAssetProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public SummaryPresenter get() {
    // Java evaluates arguments left to right, so dependencies are resolved in field order, from
    // the store booking use case first to the error handler last. If any provider throws, the
    // later ones are never asked and no presenter is built. Nothing is cached, so each call yields
    // a new presenter built from fresh provider calls.
    return provideStoreAppointmentSummaryPresenter$app_prodRelease(module, bookStoreAppointmentProvider.get(), bookAppointmentProvider.get(), scheduleNotificationProvider.get(), getScannedAssetProvider.get(), bookAppointmentForAssetProvider.get(), bookStoreAppointmentForAssetProvider.get(), getSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static SummaryModule_ProvideStoreAppointmentSummaryPresenter$app_prodReleaseFactory create(
      SummaryModule module, Provider<BookStoreAppointment> bookStoreAppointmentProvider,
      Provider<BookAppointment> bookAppointmentProvider,
      Provider<ScheduleNotification> scheduleNotificationProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider,
      Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    // Each parameter has a distinct type, so passing them in the wrong order fails to compile
    // rather than wiring one use case into another's slot.
    return new SummaryModule_ProvideStoreAppointmentSummaryPresenter$app_prodReleaseFactory(module, bookStoreAppointmentProvider, bookAppointmentProvider, scheduleNotificationProvider, getScannedAssetProvider, bookAppointmentForAssetProvider, bookStoreAppointmentForAssetProvider, getSelectedSubscriptionProvider, mvpErrorHandlerProvider);
  }

  public static SummaryPresenter provideStoreAppointmentSummaryPresenter$app_prodRelease(
      SummaryModule instance, BookStoreAppointment bookStoreAppointment,
      BookAppointment bookAppointment, ScheduleNotification scheduleNotification,
      GetScannedAsset getScannedAsset, BookAppointmentForAsset bookAppointmentForAsset,
      BookStoreAppointmentForAsset bookStoreAppointmentForAsset,
      GetSelectedSubscription getSelectedSubscription, MvpErrorHandler mvpErrorHandler) {
    // Callers that already hold all eight instances can use this form to build a presenter without
    // providers. It still turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreAppointmentSummaryPresenter$app_prodRelease(bookStoreAppointment, bookAppointment, scheduleNotification, getScannedAsset, bookAppointmentForAsset, bookStoreAppointmentForAsset, getSelectedSubscription, mvpErrorHandler));
  }
}
