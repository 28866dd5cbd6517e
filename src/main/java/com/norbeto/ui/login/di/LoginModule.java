/*
 * Supplies the login bindings: it keeps the LoginView given at construction, builds a
 * StoreAuthToken from AuthStorage, then a LoginPresenter from that view and token. Both methods
 * are ActivityScope, so the component keeps one of each.
 */
package com.norbeto.ui.login.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.ui.login.LoginPresenter;
import com.norbeto.ui.login.LoginView;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private final LoginView view;

    public LoginModule(LoginView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StoreAuthToken providesStoreAuthToken(AuthStorage authStorage) {
        return new StoreAuthToken(authStorage);
    }

    @ActivityScope
    @Provides
    LoginPresenter providesLoginPresenter(StoreAuthToken storeAuthToken) {
        return new LoginPresenter(view, storeAuthToken);
    }

}
