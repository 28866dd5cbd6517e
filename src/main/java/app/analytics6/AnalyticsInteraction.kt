package app.analytics6

/**
 * The back and continue taps of a screen, sent by a [BaseAnalyticsEvents] helper.
 */
interface AnalyticsInteraction {
    fun onBack()
    fun onContinue()
}
