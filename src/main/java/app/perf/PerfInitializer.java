package app.perf;

import util.StartupClock;

import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

/** Initializes Firebase Performance. */
public class PerfInitializer {

    public PerfInitializer(
            util.AppInstance firebaseApp, StartupClock instrumentationClock, Executor backgroundExecutor) {
        final Context context = firebaseApp.getApplicationContext();

        com.google.firebase.perf.config.a_2.g().O(context);

        final com.google.firebase.perf.application.a_2 appStateMonitor =
                com.google.firebase.perf.application.a_2.b();
        appStateMonitor.i(context);
        appStateMonitor.j(new PerfAppStateListener());

        // App Startup
        if (instrumentationClock != null) {
            // App start tracing runs only when a clock is supplied; a null clock skips this block.
            final AppStartTrace appStartTrace = AppStartTrace.o();
            appStartTrace.y(context);
            // The task runs on the background executor, not on the constructing thread.
            backgroundExecutor.execute(new AppStartTrace.c_2(appStartTrace));
        }

        // Gauge Collection
        final SessionManager sessionManager = SessionManager.getInstance();
        // Runs whether or not the startup branch was taken.
        sessionManager.initializeGaugeCollection();
    }
}
