package app.analytics6

import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.data.repositories.AnalyticsProvider
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * A default implementation of the AnalyticsRepository interface that sends nothing.
 */
class DefaultAnalyticsRepository : AnalyticsRepository {

    /**
     * Every event is dropped whatever analyticsProvider is passed. This is the fallback for
     * defaultRepositoryProvider.
     */
    override fun sendEvent(
        event: AnalyticsEvent,
        analyticsProvider: AnalyticsProvider,
    ) {}
}
