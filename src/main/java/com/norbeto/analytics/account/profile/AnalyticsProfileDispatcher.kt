/*
 * Gives Compose code a profile-screen analytics helper that forwards each call to
 * BaseAnalyticsEvents methods, using the repository captured when it was created. The companion
 * factory reads LocalAnalyticsHelper.current, so it must run inside composition. Every call
 * creates a fresh dispatcher and a fresh anonymous helper.
 */
package com.norbeto.analytics.account.profile

import androidx.compose.runtime.Composable
import com.norbeto.common.analytics.BaseAnalyticsEvents
import com.norbeto.common.analytics.LocalAnalyticsHelper
import com.norbeto.data.repositories.AnalyticsRepository

internal class AnalyticsProfileDispatcher :
    BaseAnalyticsEvents() {
    override val screenName = SCREEN_NAME

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): ProfileAnalyticsHelper =
        object : ProfileAnalyticsHelper {
            override fun logEditClicked() {
                // Profile-specific events use literal names; back and continue go through the base
                // class helpers.
                this@AnalyticsProfileDispatcher.logInteractionEvent("profile_edit", analyticsHelper)
            }

            override fun logEditProfileSuccessful() {
                this@AnalyticsProfileDispatcher.logInteractionEvent("edit_profile_success", analyticsHelper)
            }

            override fun logBack() {
                this@AnalyticsProfileDispatcher.logBack(analyticsHelper)
            }

            override fun logContinue() {
                this@AnalyticsProfileDispatcher.logContinue(analyticsHelper)
            }
        }

    companion object {
        const val SCREEN_NAME = "profile_screen"

        @Composable
        fun createInteractionInstance(): ProfileAnalyticsHelper =
            AnalyticsProfileDispatcher().createInteractionInstance(LocalAnalyticsHelper.current)
    }
}
