/*
 * Wires Firebase Performance to the app inside the constructor: it hands the application context
 * to ConfigResolver and AppStateMonitor, registers a cold-start listener, starts app-start tracing
 * only when a startup clock is given, and always starts gauge collection. The object keeps no
 * fields.
 */
package app.perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.StartupTime;

import android.content.Context;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

/** Initializes Firebase Performance. */
public class PerfInitializer {

    public PerfInitializer(
            FirebaseApp firebaseApp, StartupTime instrumentationClock, Executor backgroundExecutor) {
        final Context context = firebaseApp.getApplicationContext();

        ConfigResolver.getInstance().setApplicationContext(context);

        final AppStateMonitor appStateMonitor =
                AppStateMonitor.getInstance();
        appStateMonitor.registerActivityLifecycleCallbacks(context);
        // On cold start the listener calls FirebasePerformance.getInstance() and, if that throws
        // IllegalStateException, logs a warning instead of failing.
        appStateMonitor.registerForAppColdStart(new PerfAppStateListener());

        // App Startup
        if (instrumentationClock != null) {
            // The clock is only tested for null and not otherwise used, and backgroundExecutor is
            // used only in this branch.
            final AppStartTrace appStartTrace = AppStartTrace.getInstance();
            appStartTrace.registerActivityLifecycleCallbacks(context);
            backgroundExecutor.execute(new AppStartTrace.StartFromBackgroundRunnable(appStartTrace));
        }

        // Gauge Collection
        final SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.initializeGaugeCollection();
    }
}
