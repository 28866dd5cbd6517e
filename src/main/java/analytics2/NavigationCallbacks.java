/*
 * Adds retry, confirm, dismiss and cancel callbacks to the AnalyticsInteraction contract.
 */
package analytics2;

import app.analytics6.AnalyticsInteraction;

public interface NavigationCallbacks extends AnalyticsInteraction {
    void onRetry();

    void onConfirm();

    void onDismiss();

    void onCancel();
}
