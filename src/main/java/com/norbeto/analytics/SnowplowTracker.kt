/*
 * Sends screen views and CTA events to Snowplow as structured events, with the screen or event
 * name as the action and a fixed category to tell the two kinds apart. The library Tracker, and
 * with it the HTTPS emitter and its OkHttp client, is built lazily on the first event, so nothing
 * is set up until something is tracked. Send results go to the emitter callback, which only logs
 * the success and failure counts.
 */
package com.norbeto.analytics

import android.content.Context
import com.snowplowanalytics.snowplow.tracker.DevicePlatforms
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.events.Structured
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class SnowplowTracker @Inject constructor(private val context: Context) : AnalyticsTracker {

    /**
     * Kotlin's lazy is synchronized by default, so even when first events arrive at the same time,
     * the library tracker is initialised only once.
     */
    private val tracker: Tracker by lazy {
        val emitter = getEmitter(context)
        Tracker
            .init(
                Tracker.TrackerBuilder(emitter, NAME_SPACE, APP_ID, context)
                    .platform(DevicePlatforms.Mobile)
                    .applicationCrash(false)
                    .installTracking(true)
                    .sessionContext(true)
                    .applicationContext(true)
                    .level(LogLevel.OFF) // TODO: enable debug
                    .build()
            )
    }

    /**
     * For example, trackScreen("home") sends action "home" with category "screen_view".
     */
    override fun trackScreen(screenName: String, parameters: Map<String, String>) {
        trackEvent(screenName, SCREEN_VIEW_CATEGORY)
    }

    /**
     * For example, trackCtaEvent("account_help") sends action "account_help" with category
     * "action".
     */
    override fun trackCtaEvent(eventName: String, parameters: Map<String, String>) {
        trackEvent(eventName, CTA_CATEGORY)
    }

    /**
     * Logs the category and action first, then hands the event to the lazy tracker; the first call
     * here is what starts its initialisation.
     */
    private fun trackEvent(action: String, category: String) {
        Timber.i("SnowplowTracker track $category $action")
        val structured = Structured.builder()
            .action(action)
            .category(category)
            .build()

        tracker.track(structured)
    }

    /**
     * Events go over HTTPS using GET requests; the callback gets success and failure counts and
     * only writes them to the log.
     */
    private fun getEmitter(context: Context): Emitter {
        val emitter = Emitter
            .EmitterBuilder("collector.example", context)
            .method(HttpMethod.GET)
            .security(RequestSecurity.HTTPS)
            .customPostPath("i")
            .client(getInterceptor())
            .callback(object : RequestCallback {
                override fun onSuccess(successCount: Int) {
                    Timber.i("SnowplowTracker successCount: $successCount")
                }

                override fun onFailure(successCount: Int, failCount: Int) {
                    Timber.d("SnowplowTracker successCount: $successCount, failCount: $failCount")
                }
            })
            .build()

        return emitter
    }

    /**
     * The logging interceptor's level is NONE, so no request or response details are logged.
     */
    private fun getInterceptor(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        )
        .build()

    /**
     * APP_ID and NAME_SPACE are passed to the TrackerBuilder; the two categories separate screen
     * views from CTA actions.
     */
    companion object {
        private const val APP_ID = "Swapp-android"
        private const val NAME_SPACE = "Android-tracker"
        private const val SCREEN_VIEW_CATEGORY = "screen_view"
        private const val CTA_CATEGORY = "action"
    }
}
