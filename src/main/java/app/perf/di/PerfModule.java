/*
 * Holds four values passed in at construction and hands them back unchanged. Three other providers
 * fetch Firebase Performance objects through their static getInstance() accessors. The provide
 * methods are package-private, so the factories in this package call them through static helpers
 * that reject null results.
 */
package app.perf.di;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import util.ContractUiState;
import account.ChangePasswordViewModel;
import bike.BikeTypeChangeViewModel;

public class PerfModule {
    private final ContractUiState clock;
    private final ChangePasswordViewModel settings;
    /**
     * limiter and executor share a type and are told apart only by which provider returns them.
     */
    private final BikeTypeChangeViewModel limiter;
    private final BikeTypeChangeViewModel executor;

    public PerfModule(ContractUiState clock, ChangePasswordViewModel settings, BikeTypeChangeViewModel limiter, BikeTypeChangeViewModel executor) {
        this.clock = clock;
        this.settings = settings;
        this.limiter = limiter;
        this.executor = executor;
    }

    ConfigResolver provideConfigResolver() {
        return ConfigResolver.getInstance();
    }

    ContractUiState provideClock() {
        return this.clock;
    }

    ChangePasswordViewModel provideSettings() {
        return this.settings;
    }

    BikeTypeChangeViewModel provideLimiter() {
        return this.limiter;
    }

    RemoteConfigManager provideRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }

    BikeTypeChangeViewModel provideExecutor() {
        return this.executor;
    }
}
