/*
 * Dagger factory that returns the BikeTypeChangeViewModel passed to PerfModule as its limiter
 * argument. Preconditions.checkNotNull turns a null value into a NullPointerException.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import bike.BikeTypeChangeViewModel;

public final class LimiterFactory implements Factory<BikeTypeChangeViewModel> {
    private final PerfModule module;

    public LimiterFactory(PerfModule module) {
        this.module = module;
    }

    @Override
    public BikeTypeChangeViewModel get() {
        return provideLimiter(module);
    }

    public static LimiterFactory create(PerfModule module) {
        return new LimiterFactory(module);
    }

    public static BikeTypeChangeViewModel provideLimiter(PerfModule instance) {
        // Reads the limiter field, not executor, although both fields share one type.
        return Preconditions.checkNotNull(instance.provideLimiter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
