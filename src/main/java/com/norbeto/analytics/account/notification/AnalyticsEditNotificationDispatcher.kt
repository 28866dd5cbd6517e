/*
 * Gives Compose code a notifications-screen analytics helper whose calls forward to
 * BaseAnalyticsEvents methods, using the repository captured when the helper was created. The
 * companion factory reads LocalAnalyticsHelper.current, so it only works inside composition. Each
 * call builds a new dispatcher and a new helper object.
 */
package com.norbeto.analytics.account.notification

import androidx.compose.runtime.Composable
import com.norbeto.common.analytics.BaseAnalyticsEvents
import com.norbeto.common.analytics.LocalAnalyticsHelper
import com.norbeto.data.repositories.AnalyticsRepository

internal class AnalyticsEditNotificationDispatcher :
    BaseAnalyticsEvents() {
    override val screenName = SCREEN_NAME

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): LormeNexAnalyticsHelper =
        object : LormeNexAnalyticsHelper {
            override fun logSaveEditNotification() {
                // This is the only notifications-specific event; back and continue reuse the base
                // class's shared logging.
                this@AnalyticsEditNotificationDispatcher.logInteractionEvent("notifications_confirm_cta", analyticsHelper)
            }

            override fun logBack() {
                this@AnalyticsEditNotificationDispatcher.logBack(analyticsHelper)
            }

            override fun logContinue() {
                this@AnalyticsEditNotificationDispatcher.logContinue(analyticsHelper)
            }
        }

    companion object {
        const val SCREEN_NAME = "notifications_screen"

        /**
         * Needs no arguments because the repository comes from the composition local.
         */
        @Composable
        fun createInteractionInstance(): LormeNexAnalyticsHelper =
            AnalyticsEditNotificationDispatcher().createInteractionInstance(LocalAnalyticsHelper.current)
    }
}
