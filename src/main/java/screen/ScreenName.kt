/*
 * Analytics event whose entry point is the screen name given at construction.
 */
package screen

import app.analytics6.BaseAnalyticsEvents

class ScreenName(private val screenName: String) : BaseAnalyticsEvents() {
    override val entryPoint: String
        get() = screenName
}
