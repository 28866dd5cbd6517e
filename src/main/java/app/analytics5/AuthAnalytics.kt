package app.analytics5

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Tracks authentication analytics events.
 *
 */
class AuthAnalytics(private val analyticsRepository: AnalyticsRepository) {

    /**
     * Tracks when onboarding log in button clicked.
     *
     */
    fun trackOnboardingLoginClick() {
        // Each method sends one event with a fixed name and no parameters. The string passed to
        // AnalyticsEvent2, not the method name, is what the repository receives. Change it only on
        // purpose.
        analyticsRepository.sendEvent(LogInteractionEvent("onboarding_login_cta"))
    }

    /**
     * Tracks when delete request confirmation Log in button clicked
     *
     */
    fun trackDeleteConfirmationLogin() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("delete_confirmation_login"),
        )
    }

    /**
     * Tracks when onboarding screen is opened
     *
     */
    fun trackOnboardingScreen() {
        analyticsRepository.sendEvent(LogInteractionEvent("onboarding_screen"))
    }

    /**
     * Tracks when onboarding signup button clicked.
     *
     */
    fun trackOnboardingSignupClick() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("onboarding_signup_cta"),
        )
    }

    /**
     * Tracks when delete request confirmation Sign up button clicked
     *
     */
    fun trackDeleteConfirmationSignUp() {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "delete_confirmation_sign_up",
            ),
        )
    }

    companion object
}
