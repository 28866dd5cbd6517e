/*
 * Dagger factory for the Firebase RemoteConfigManager. get() calls the static
 * provideRemoteConfigManager, which asks PerfModule for RemoteConfigManager.getInstance() and
 * throws NullPointerException if that returns null.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
    private final PerfModule module;

    public RemoteConfigManagerFactory(PerfModule module) {
        this.module = module;
    }

    @Override
    public RemoteConfigManager get() {
        // Each call goes back to getInstance() through the module, and the factory keeps nothing
        // but the module.
        return provideRemoteConfigManager(module);
    }

    public static RemoteConfigManagerFactory create(PerfModule module) {
        return new RemoteConfigManagerFactory(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfModule instance) {
        return Preconditions.checkNotNull(instance.provideRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
