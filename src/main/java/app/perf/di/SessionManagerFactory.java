/*
 * Dagger factory for the Firebase SessionManager, obtained through PerfModule from
 * SessionManager.getInstance(). Preconditions.checkNotNull rejects a null result with a
 * NullPointerException.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.perf.session.SessionManager;

public final class SessionManagerFactory implements Factory<SessionManager> {
    private final PerfModule module;

    public SessionManagerFactory(PerfModule module) {
        this.module = module;
    }

    @Override
    public SessionManager get() {
        // Delegating to the static helper means both entry paths share one null check.
        return provideSessionManager(module);
    }

    public static SessionManagerFactory create(PerfModule module) {
        return new SessionManagerFactory(module);
    }

    public static SessionManager provideSessionManager(PerfModule instance) {
        return Preconditions.checkNotNull(instance.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
