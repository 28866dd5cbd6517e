/*
 * Dagger factory for the Firebase ConfigResolver. Both get() and the static provideConfigResolver
 * go through PerfModule, which returns ConfigResolver.getInstance(). A null result becomes a
 * NullPointerException.
 */
package app.perf.di;

import com.google.firebase.perf.config.ConfigResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigResolverFactory implements Factory<ConfigResolver> {
    private final PerfModule module;

    public ConfigResolverFactory(PerfModule module) {
        this.module = module;
    }

    @Override
    public ConfigResolver get() {
        return provideConfigResolver(module);
    }

    public static ConfigResolverFactory create(PerfModule module) {
        return new ConfigResolverFactory(module);
    }

    public static ConfigResolver provideConfigResolver(PerfModule instance) {
        // Because this method is static, callers can reach the module without a factory instance.
        return Preconditions.checkNotNull(instance.provideConfigResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
