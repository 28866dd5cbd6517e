/*
 * Dagger factory that returns the ChangePasswordViewModel stored in PerfModule as its settings
 * value. get() delegates to the static provideSettings, which throws NullPointerException when the
 * module holds null.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import account.ChangePasswordViewModel;

public final class SettingsFactory implements Factory<ChangePasswordViewModel> {
    /**
     * The module is kept for each get(), and the value is read again each time, not cached.
     */
    private final PerfModule module;

    public SettingsFactory(PerfModule module) {
        this.module = module;
    }

    @Override
    public ChangePasswordViewModel get() {
        return provideSettings(module);
    }

    public static SettingsFactory create(PerfModule module) {
        return new SettingsFactory(module);
    }

    public static ChangePasswordViewModel provideSettings(PerfModule instance) {
        return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
