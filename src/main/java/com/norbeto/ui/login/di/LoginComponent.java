/*
 * Declares the activity-scoped component that takes AuthStorage from ApplicationComponent and its
 * bindings from LoginModule; DaggerLoginComponent implements it.
 */
package com.norbeto.ui.login.di;

import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.login.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = { 
        ApplicationComponent.class
    },
    modules = {LoginModule.class}
)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
