/*
 * Turns appointment-screen actions into analytics events and hands each one to the injected
 * repository as soon as the method is called. Each action method sends one fixed-name
 * AnalyticsEvent. trackAppointmentStatus uses two flags to pick one of three LogScreenEvent names.
 * No state is kept between calls, so the methods can be called in any order and any number of
 * times.
 */
package analytics4

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent

class AppointmentAnalytics constructor(private val analyticsRepository: AnalyticsRepository) {

    /**
     * Each call builds a new event with no extra parameters, so repeated taps are reported as
     * separate identical events.
     */
    fun onRescheduledBackToHomeScreen() {
        AnalyticsEvent(
            "rescheduled_back_to_home_screen"
        ).let {
            analyticsRepository.sendEvent(it)
        }
    }

    fun onRescheduleAppointmentCancel() {
        AnalyticsEvent(
            "reschedule_appointment_cancel"
        ).let {
            analyticsRepository.sendEvent(it)
        }
    }

    fun onDropOffConfirmationReturnHome() {
        AnalyticsEvent(
            "drop_off_confirmation_return_home"
        ).let {
            analyticsRepository.sendEvent(it)
        }
    }

    fun onAppointmentCancelSubscription() {
        AnalyticsEvent(
            "appointment_cancel_subscription"
        ).let {
            analyticsRepository.sendEvent(it)
        }
    }

    fun onReactivateSubPopUp() {
        AnalyticsEvent(
            "reactivate_sub_pop_up"
        ).let {
            analyticsRepository.sendEvent(it)
        }
    }

    fun onReactivateSubAgree() {
        AnalyticsEvent(
            "reactivate_sub_agree"
        ).let {
            analyticsRepository.sendEvent(it)
        }
    }

    fun onReactivateSubCancel() {
        AnalyticsEvent(
            "reactivate_sub_cancel"
        ).let {
            analyticsRepository.sendEvent(it)
        }
    }

    fun onRescheduleAppointment() {
        AnalyticsEvent(
            "reschedule_appointment"
        ).let {
            analyticsRepository.sendEvent(it)
        }
    }

    /**
     * Exactly one screen event is sent per call, whatever the two flags are.
     */
    fun trackAppointmentStatus(
        isRescheduled: Boolean,
        isDropOffConfirmation: Boolean,
    ) {
        // The branches are checked in order, so the drop-off flag wins. For example,
        // isRescheduled=true with isDropOffConfirmation=true sends "drop_off_confirmation", and
        // both false sends "appointment_status".
        when {
            isDropOffConfirmation -> {
                LogScreenEvent("drop_off_confirmation").let {
                    analyticsRepository.sendEvent(it)
                }
            }
            isRescheduled -> {
                LogScreenEvent("appointment_rescheduled").let {
                    analyticsRepository.sendEvent(it)
                }
            }
            else -> {
                LogScreenEvent("appointment_status").let {
                    analyticsRepository.sendEvent(it)
                }
            }
        }
    }

    companion object
}
