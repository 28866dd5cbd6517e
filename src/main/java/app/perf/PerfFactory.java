package app.perf;

import components.ComponentProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import transport.TransportManager;
import util.AppInstance;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Builds a new ChangePasswordViewModel from seven providers on every get(); nothing is cached.
 */
public final class PerfFactory implements Factory {
    private final Provider contextProvider;
    private final Provider transportProvider;
    private final Provider eventProvider;
    private final Provider clockProvider;
    private final Provider remoteConfigProvider;
    private final Provider configProvider;
    private final Provider sessionProvider;

    /**
     * Providers are stored as given; a null one fails only when get() reads it.
     */
    public PerfFactory(
            final Provider contextProvider,
            final Provider transportProvider,
            final Provider eventProvider,
            final Provider clockProvider,
            final Provider remoteConfigProvider,
            final Provider configProvider,
            final Provider sessionProvider) {
        this.contextProvider = contextProvider;
        this.transportProvider = transportProvider;
        this.eventProvider = eventProvider;
        this.clockProvider = clockProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Equivalent to calling the constructor with the same arguments.
     */
    public static PerfFactory create(
            final Provider contextProvider,
            final Provider transportProvider,
            final Provider eventProvider,
            final Provider clockProvider,
            final Provider remoteConfigProvider,
            final Provider configProvider,
            final Provider sessionProvider) {
        return new PerfFactory(
                contextProvider,
                transportProvider,
                eventProvider,
                clockProvider,
                remoteConfigProvider,
                configProvider,
                sessionProvider);
    }

    /**
     * Arguments go to the constructor in this exact order. The two ComponentProvider parameters
     * share a type, so swapping them still compiles.
     */
    public static ChangePasswordViewModel newInstance(
            final AppInstance context,
            final ComponentProvider transportFactory,
            final TransportManager transportManager,
            final ComponentProvider clock,
            final RemoteConfigManager remoteConfigManager,
            final com.google.firebase.perf.config.a_2 configResolver,
            final SessionManager sessionManager) {
        return new ChangePasswordViewModel(
                context,
                transportFactory,
                transportManager,
                clock,
                remoteConfigManager,
                configResolver,
                sessionManager);
    }

    @Override
    public ChangePasswordViewModel get() {
        // Every provider is queried on each call and its result cast to the parameter type. A
        // provider of the wrong type throws ClassCastException here, not when the factory is
        // built.
        return newInstance(
                (AppInstance) contextProvider.get(),
                (ComponentProvider) transportProvider.get(),
                (TransportManager) eventProvider.get(),
                (ComponentProvider) clockProvider.get(),
                (RemoteConfigManager) remoteConfigProvider.get(),
                (com.google.firebase.perf.config.a_2) configProvider.get(),
                (SessionManager) sessionProvider.get());
    }
}
