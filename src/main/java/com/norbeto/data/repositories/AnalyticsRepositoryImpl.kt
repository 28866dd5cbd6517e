/*
 * Logs analytics events to Firebase Analytics: the event's parameters become a Bundle of strings,
 * the event goes to the logger repository, the current user id is set, and the event is logged
 * under its label with a log line. sendEvent only has a path for Firebase.
 */
package com.norbeto.data.repositories

import android.annotation.SuppressLint
import android.os.Bundle
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.data.repositories.analytics_logger.AnalyticsLoggerRepository
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class AnalyticsRepositoryImpl(
    private val userRepository: UserRepository,
    private val analyticsLoggerRepository: AnalyticsLoggerRepository
) : AnalyticsRepository {

    @SuppressLint("BinaryOperationInTimber")
    private fun logEventToFirebase(
        event: AnalyticsEvent
    ) {
        val params = Bundle()
        event.parameters().forEach {
            params.putString(it.key, it.value)
        }

        // The logger repository gets the event before Firebase does, so it keeps it even if a
        // Firebase call throws.
        analyticsLoggerRepository.updateList(event)

        // Set the user id on the analytics instance, then log the event with its parameters
        val firebase = Firebase
        // Set anew on each event, so a changed user id applies from the next event.
        firebase.analytics.setUserId(userRepository.getUserId())
        firebase.analytics.logEvent(event.label(), params)

        Timber.tag("AnalyticsRepositoryImpl").i(
            " label: " + event.label() + " parameters:" +
                    event.parameters().entries.joinToString("\n") { "key: ${it.key} value: ${it.value}" }
        )
    }

    override fun sendEvent(event: AnalyticsEvent, analyticsProvider: AnalyticsProvider) {
        when (analyticsProvider) {
            AnalyticsProvider.FIREBASE -> logEventToFirebase(event)
            else -> {
            }
        }
    }
}
