/*
 * Dagger factory that builds a FirebasePerformance by taking one value from each of seven untyped
 * providers, casting it to the matching constructor parameter, and passing it on through
 * newInstance. create() is a static alias for the constructor, and newInstance() can also be
 * called directly with already-resolved arguments.
 */
package app.perf;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;

/**
 * Builds a new FirebasePerformance from seven providers on every get(); nothing is cached.
 */
public final class PerfFactory implements Factory {
    /**
     * All seven providers are raw javax.inject.Provider, so their element types are checked only
     * by the casts in get(); a mismatch surfaces there as a ClassCastException.
     */
    private final Provider contextProvider;
    private final Provider transportProvider;
    /**
     * Supplies the TransportManager argument, not a Firebase Provider.
     */
    private final Provider eventProvider;
    /**
     * Its value is passed as the clock, the second com.google.firebase.inject.Provider argument.
     */
    private final Provider clockProvider;
    private final Provider remoteConfigProvider;
    private final Provider configProvider;
    private final Provider sessionProvider;

    public PerfFactory(
            final Provider contextProvider,
            final Provider transportProvider,
            final Provider eventProvider,
            final Provider clockProvider,
            final Provider remoteConfigProvider,
            final Provider configProvider,
            final Provider sessionProvider) {
        // Stored without null checks, so a null provider fails only when get() calls it.
        this.contextProvider = contextProvider;
        this.transportProvider = transportProvider;
        this.eventProvider = eventProvider;
        this.clockProvider = clockProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PerfFactory create(
            final Provider contextProvider,
            final Provider transportProvider,
            final Provider eventProvider,
            final Provider clockProvider,
            final Provider remoteConfigProvider,
            final Provider configProvider,
            final Provider sessionProvider) {
        // Same effect as calling the constructor; no validation or caching is added.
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
     * Arguments go to the constructor in this exact order. The two com.google.firebase.inject.Provider parameters
     * share a type, so swapping them still compiles.
     */
    public static FirebasePerformance newInstance(
            final FirebaseApp context,
            final com.google.firebase.inject.Provider transportFactory,
            final TransportManager transportManager,
            final com.google.firebase.inject.Provider clock,
            final RemoteConfigManager remoteConfigManager,
            final ConfigResolver configResolver,
            final SessionManager sessionManager) {
        return new FirebasePerformance(
                context,
                transportFactory,
                transportManager,
                clock,
                remoteConfigManager,
                configResolver,
                sessionManager);
    }

    @Override
    public FirebasePerformance get() {
        // Java evaluates these arguments left to right, so contextProvider is asked first and
        // sessionProvider last; if one get() or cast throws, the providers after it are not
        // called.
        return newInstance(
                (FirebaseApp) contextProvider.get(),
                (com.google.firebase.inject.Provider) transportProvider.get(),
                (TransportManager) eventProvider.get(),
                (com.google.firebase.inject.Provider) clockProvider.get(),
                (RemoteConfigManager) remoteConfigProvider.get(),
                (ConfigResolver) configProvider.get(),
                (SessionManager) sessionProvider.get());
    }
}
