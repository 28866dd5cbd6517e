package app.perf;

import logging.PerfLogger;

/**
 * Tries to initialize Firebase Performance when called back. If FirebaseApp is not initialized,
 * a warning is logged.
 */
public final class PerfAppStateListener implements com.google.firebase.perf.application.a_2.a_3 {
    private static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public void a() {
        try {
            // The result is discarded; the call only checks whether getInstance throws.
            ChangePasswordViewModel.getInstance();
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught; the callback then returns normally.
            logger.log(
                    "FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s",
                    e);
        }
    }
}
