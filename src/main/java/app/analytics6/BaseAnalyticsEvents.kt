package app.analytics6

import androidx.compose.runtime.Composable
import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Base class for feature-specific analytics event helpers. It provides common functionality for tracking events
 * using a naming convention (`{featureName}_{eventName}`). It also includes utility methods for sending events
 * and event parameters, and overridable suffixes for back and continue events.
 *
 */
abstract class BaseAnalyticsEvents {
    /**
     * The entry point for the feature. It should be defined in the subclass
     * to represent the base name for the feature's analytics events.
     * This value is used as the prefix for back, continue and key-based event names.
     */
    abstract val entryPoint: String

    /**
     * Suffixes are appended to entryPoint with no separator added, so an override must include its
     * own underscore.
     */
    open val backEventSuffix: String = "_back"

    open val continueEventSuffix: String = "_continue"

    protected fun sendBackEvent(analyticsHelper: AnalyticsRepository) {
        analyticsHelper.sendEvent(LogInteractionEvent("${entryPoint}${backEventSuffix}"))
    }

    protected fun sendContinueEvent(analyticsHelper: AnalyticsRepository) {
        analyticsHelper.sendEvent(LogInteractionEvent("${entryPoint}${continueEventSuffix}"))
    }

    // Send event without parameters
    protected fun sendEvent(
        eventName: String,
        analyticsHelper: AnalyticsRepository,
    ) {
        // eventName is sent as given, with no entryPoint prefix. Use buildEventKey for
        // feature-scoped names.
        analyticsHelper.sendEvent(LogInteractionEvent(eventName))
    }

    protected fun sendEventWithParams(
        eventName: String,
        analyticsHelper: AnalyticsRepository,
        paramBuilder: ParameterBuilder,
    ) {
        analyticsHelper.sendEvent(LogInteractionEvent(eventName, params = paramBuilder))
    }

    // Build event name using feature-specific prefix
    protected fun buildEventKey(key: String): String = "${entryPoint}_$key"

    // The names some dispatchers call sendEvent and buildEventKey by.
    protected fun trackEvent(eventName: String, analyticsHelper: AnalyticsRepository) = sendEvent(eventName, analyticsHelper)

    protected fun buildEventName(key: String): String = buildEventKey(key)

    /**
     * The default repository is read from the composition local at the call site, so this must run
     * inside composition.
     */
    @Composable
    open fun createInteractionInstance(
        repository: AnalyticsRepository = defaultRepositoryProvider.current,
    ): AnalyticsInteraction =
        object : AnalyticsInteraction {
            // this@BaseAnalyticsEvents is required because a bare this here is the
            // AnalyticsInteraction object.
            override fun onBack() = this@BaseAnalyticsEvents.sendBackEvent(repository)

            override fun onContinue() = this@BaseAnalyticsEvents.sendContinueEvent(repository)
        }

    companion object
}
