/*
 * Sends account-screen actions as analytics events. Each log method sends one AnalyticsEvent with
 * a fixed name through the same repository that is handed to ScreenInteractionEvents with the
 * "account" label.
 */
package app.account

import com.norbeto.data.repositories.AnalyticsRepository
import app.analytics6.ScreenInteractionEvents
import com.norbeto.analytics.AnalyticsEvent

class AccountAnalytics(private val analyticsRepository: AnalyticsRepository): ScreenInteractionEvents(analyticsRepository, "account"){
    companion object

    /**
     * Takes no arguments, so the event carries only its name.
     */
    fun logLogOut(){
        analyticsRepository.sendEvent(AnalyticsEvent("account_log_out"))
    }
    fun logEditNotificationsSuccess(){
        analyticsRepository.sendEvent(AnalyticsEvent("account_edit_notifications_success"))
    }
    fun logChangePasswordSuccess(){
        analyticsRepository.sendEvent(AnalyticsEvent("account_change_password_success"))
    }
}
