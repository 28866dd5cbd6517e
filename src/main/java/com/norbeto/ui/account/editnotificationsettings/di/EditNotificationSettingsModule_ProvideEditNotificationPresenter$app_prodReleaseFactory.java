/*
 * Supplies EditNotificationSettingsPresenter to Dagger by passing GetUser, EditUser and an
 * MvpErrorHandler to the module's provide method. get() resolves all three providers and delegates
 * to the static helper, which the component can also call directly. Null results are rejected.
 */
package com.norbeto.ui.account.editnotificationsettings.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.EditUser;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.ui.account.editnotificationsettings.EditNotificationSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditNotificationSettingsModule_ProvideEditNotificationPresenter$app_prodReleaseFactory implements Factory<EditNotificationSettingsPresenter> {
  /**
   * The module instance whose method builds the presenter; it is held for the factory's lifetime.
   */
  private final EditNotificationSettingsModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<EditUser> editUserProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public EditNotificationSettingsModule_ProvideEditNotificationPresenter$app_prodReleaseFactory(
      EditNotificationSettingsModule module, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider, Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.editUserProvider = editUserProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public EditNotificationSettingsPresenter get() {
    // Arguments are resolved in order, GetUser first. Any caching comes from the providers passed
    // in, not from this factory, so calling get() twice calls the module twice.
    return provideEditNotificationPresenter$app_prodRelease(module, getUserProvider.get(), editUserProvider.get(), mvpErrorHandlerProvider.get());
  }

  /**
   * Only stores the arguments; nothing is resolved until get().
   */
  public static EditNotificationSettingsModule_ProvideEditNotificationPresenter$app_prodReleaseFactory create(
      EditNotificationSettingsModule module, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider, Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new EditNotificationSettingsModule_ProvideEditNotificationPresenter$app_prodReleaseFactory(module, getUserProvider, editUserProvider, mvpErrorHandlerProvider);
  }

  public static EditNotificationSettingsPresenter provideEditNotificationPresenter$app_prodRelease(
      EditNotificationSettingsModule instance, GetUser getUser, EditUser editUser,
      MvpErrorHandler errorHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideEditNotificationPresenter$app_prodRelease(getUser, editUser, errorHandler));
  }
}
