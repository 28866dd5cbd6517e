/*
 * Builds a ChangePasswordPresenter from three providers. get() draws a view, a ChangePassword use
 * case and an MvpErrorHandler, then hands them to newInstance, which passes them to the
 * presenter's constructor in that order. create() and the constructor only store the providers, so
 * nothing is resolved until get() runs.
 */
package com.norbeto.presentation.ui.account.changepassword;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.changepassword.ChangePassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
    private final Provider<ChangePasswordView> viewProvider;

    private final Provider<ChangePassword> changePasswordProvider;

    private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

    public ChangePasswordPresenter_Factory(
            Provider<ChangePasswordView> viewProvider,
            Provider<ChangePassword> changePasswordProvider,
            Provider<MvpErrorHandler> mvpErrorHandlerProvider
    ) {
        this.viewProvider = viewProvider;
        this.changePasswordProvider = changePasswordProvider;
        this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
    }

    @Override
    public ChangePasswordPresenter get() {
        // Providers are queried in argument order on each call, so every get() returns a new
        // presenter even when the providers hand back shared objects.
        return newInstance(viewProvider.get(), changePasswordProvider.get(), mvpErrorHandlerProvider.get());
    }

    public static ChangePasswordPresenter_Factory create(
            Provider<ChangePasswordView> viewProvider,
            Provider<ChangePassword> changePasswordProvider,
            Provider<MvpErrorHandler> mvpErrorHandlerProvider
    ) {
        return new ChangePasswordPresenter_Factory(viewProvider, changePasswordProvider, mvpErrorHandlerProvider);
    }

    public static ChangePasswordPresenter newInstance(
            ChangePasswordView view,
            ChangePassword changePassword,
            MvpErrorHandler mvpErrorHandler
    ) {
        // Static, so a caller holding concrete objects can build a presenter without wrapping them
        // in providers.
        return new ChangePasswordPresenter(view, changePassword, mvpErrorHandler);
    }
}
