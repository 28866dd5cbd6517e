/*
 * Builds an EditProfilePresenter from four parts: a view, GetUser and EditUser use cases, and an
 * MvpErrorHandler. get() draws each from its provider and passes them through newInstance to the
 * presenter's constructor. The constructor and create() just keep the providers for later.
 */
package com.norbeto.presentation.ui.account.editprofile;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.EditUser;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
    private final Provider<EditProfileView> viewProvider;

    private final Provider<GetUser> getUserProvider;

    private final Provider<EditUser> editUserProvider;

    private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

    public EditProfilePresenter_Factory(
            Provider<EditProfileView> viewProvider,
            Provider<GetUser> getUserProvider,
            Provider<EditUser> editUserProvider,
            Provider<MvpErrorHandler> mvpErrorHandlerProvider
    ) {
        this.viewProvider = viewProvider;
        this.getUserProvider = getUserProvider;
        this.editUserProvider = editUserProvider;
        this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
    }

    @Override
    public EditProfilePresenter get() {
        // Each call yields a new presenter; the providers decide whether the view, use cases and
        // error handler are shared between presenters.
        return newInstance(viewProvider.get(), getUserProvider.get(), editUserProvider.get(), mvpErrorHandlerProvider.get());
    }

    public static EditProfilePresenter_Factory create(
            Provider<EditProfileView> viewProvider,
            Provider<GetUser> getUserProvider,
            Provider<EditUser> editUserProvider,
            Provider<MvpErrorHandler> mvpErrorHandlerProvider
    ) {
        return new EditProfilePresenter_Factory(viewProvider, getUserProvider, editUserProvider, mvpErrorHandlerProvider);
    }

    public static EditProfilePresenter newInstance(
            EditProfileView view,
            GetUser getUser,
            EditUser editUser,
            MvpErrorHandler mvpErrorHandler
    ) {
        // Static, so a presenter can be built from concrete objects without providers.
        return new EditProfilePresenter(view, getUser, editUser, mvpErrorHandler);
    }
}
