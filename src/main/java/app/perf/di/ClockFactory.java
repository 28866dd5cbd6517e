/*
 * Dagger factory that hands out the ContractUiState a PerfModule holds, turning a null value into
 * a NullPointerException instead of injecting it.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import util.ContractUiState;

public final class ClockFactory implements Factory<ContractUiState> {
    private final PerfModule module;

    public ClockFactory(PerfModule module) {
        this.module = module;
    }

    @Override
    public ContractUiState get() {
        // Nothing is cached here: each call asks the module again.
        return provideClock(module);
    }

    public static ClockFactory create(PerfModule module) {
        return new ClockFactory(module);
    }

    public static ContractUiState provideClock(PerfModule instance) {
        return Preconditions.checkNotNull(instance.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
