/*
 * Reports appointment-status screen activity to analytics: each public method builds one
 * LogScreenEvent or LogInteractionEvent with a fixed name and hands it to the injected
 * AnalyticsRepository. Nothing is stored between calls, so the methods can be called in any order,
 * and logScreenView is the only one that chooses between names.
 */
package com.norbeto.analytics.appointment_status

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

import javax.inject.Inject

class AppointmentStatusAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    fun logScreenView(hasNavigatedFromReschedule: Boolean, isConfirmedDropOffAppointment: Boolean) {

        // Branches are tried top to bottom, so a confirmed drop-off wins. With both flags true the
        // screen is logged as drop_off_confirmation, and appointment_status is sent only when both
        // flags are false.
        when {
            isConfirmedDropOffAppointment -> {
                analyticsRepository.sendEvent(LogScreenEvent(DROP_OFF_SCREEN_VIEW))
            }
            hasNavigatedFromReschedule -> {
                analyticsRepository.sendEvent(LogScreenEvent(APPOINTMENT_RESCHEDULED_SCREEN_VIEW))
            }
            else -> {
                analyticsRepository.sendEvent(LogScreenEvent(APPOINTMENT_STATUS_SCREEN_VIEW))
            }
        }
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("reschedule_appointment_back"))
    }

    fun logRescheduleAppointment() {
        analyticsRepository.sendEvent(LogInteractionEvent("reschedule_appointment"))
    }

    fun logCancelAppointment() {
        analyticsRepository.sendEvent(LogInteractionEvent("reschedule_appointment_cancel"))
    }

    fun logBackToHomeScreen() {
        analyticsRepository.sendEvent(LogInteractionEvent("rescheduled_back_to_home_screen"))
    }

    /**
     * The return-home interaction here has its own name, drop_off_confirmation_return_home,
     * distinct from rescheduled_back_to_home_screen.
     */
    fun logDropOffBackToHomeScreen() {
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_confirmation_return_home"))
    }

    fun logReactivateSubPopUp() {
        analyticsRepository.sendEvent(LogInteractionEvent("reactivate_sub_pop_up"))
    }

    fun logReactivateSubPopUpAgree() {
        analyticsRepository.sendEvent(LogInteractionEvent("reactivate_sub_agree"))
    }

    fun logReactivateSubPopUpCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent("reactivate_sub_cancel"))
    }

    fun logFdCancelSubscription() {
        analyticsRepository.sendEvent(LogInteractionEvent("appointment_cancel_subscription"))
    }

    /**
     * Only the screen names live here. Interaction names are inline literals, so renaming one
     * means editing its method body.
     */
    companion object {
        private const val DROP_OFF_SCREEN_VIEW = "drop_off_confirmation"
        private const val APPOINTMENT_RESCHEDULED_SCREEN_VIEW = "appointment_rescheduled"
        private const val APPOINTMENT_STATUS_SCREEN_VIEW = "appointment_status"
    }
}
