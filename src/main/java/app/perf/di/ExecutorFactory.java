/*
 * Dagger factory that returns the BikeTypeChangeViewModel a PerfModule was built with as its
 * executor argument. get() delegates to the static provideExecutor, which throws
 * NullPointerException if the module holds null.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import bike.BikeTypeChangeViewModel;

public final class ExecutorFactory implements Factory<BikeTypeChangeViewModel> {
    private final PerfModule module;

    public ExecutorFactory(PerfModule module) {
        this.module = module;
    }

    @Override
    public BikeTypeChangeViewModel get() {
        return provideExecutor(module);
    }

    public static ExecutorFactory create(PerfModule module) {
        return new ExecutorFactory(module);
    }

    public static BikeTypeChangeViewModel provideExecutor(PerfModule instance) {
        // This has the same type as LimiterFactory but reads the executor field.
        return Preconditions.checkNotNull(instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
