/*
 * Implements CrashReporter by forwarding to the shared Firebase Crashlytics instance, which
 * records exceptions as non-fatal reports and keeps messages as log lines attached to reports.
 */
package com.norbeto.common.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsCrashReporter : CrashReporter {

    override fun logException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
