/*
 * Lets Dagger create a SystemTrayNotifier from an Android Context. get() asks the stored provider
 * for a Context on each call and forwards it to newInstance, which can also be called directly
 * when a Context is already at hand.
 */
package com.norbeto.data.usecases.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class SystemTrayNotifier_Factory implements Factory {
    private final Provider contextProvider;

    public SystemTrayNotifier_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SystemTrayNotifier_Factory create(Provider contextProvider) {
        return new SystemTrayNotifier_Factory(contextProvider);
    }

    public static SystemTrayNotifier newInstance(Context context) {
        return new SystemTrayNotifier(context);
    }

    @Override
    public SystemTrayNotifier get() {
        // Whether this Context is the application context or another one depends on the provider's
        // binding; this factory does not choose.
        return newInstance((Context) this.contextProvider.get());
    }
}
