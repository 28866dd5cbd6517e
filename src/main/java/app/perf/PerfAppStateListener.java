package app.perf;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.logging.AndroidLogger;

/**
 * Tries to initialize Firebase Performance when called back. If FirebaseApp is not initialized,
 * a warning is logged.
 */
public final class PerfAppStateListener implements AppStateMonitor.AppColdStartCallback {
    private static final AndroidLogger logger = AndroidLogger.getInstance();

    @Override
    public void onAppColdStart() {
        try {
            // The result is discarded; the call only checks whether getInstance throws.
            FirebasePerformance.getInstance();
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught; the callback then returns normally.
            logger.warn(
                    "FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s",
                    e);
        }
    }
}
