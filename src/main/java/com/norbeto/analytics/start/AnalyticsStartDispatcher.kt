package com.norbeto.analytics.start

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class AnalyticsStartDispatcher @Inject constructor(
	private val analyticsRepository: AnalyticsRepository,
) {

	/**
	 * Logs an event with the name "onboarding_screen" when the user opens the start screen.
	 */
	fun logScreenViewEvent() {
		// The start screen view goes through LogInteractionEvent, not LogScreenEvent as the screen
		// views in the other dispatchers do.
		analyticsRepository.sendEvent(
			LogInteractionEvent(SCREEN_VIEW)
		)
	}

	/**
	 * Logs an event with the name "onboarding_login_cta" when the user presses the login button.
	 */
	fun logLoginButtonEvent() {
		analyticsRepository.sendEvent(
			LogInteractionEvent(LOGIN_CLICKED)
		)
	}

	/**
	 * Logs an event with the name "onboarding_signup_cta" when the user presses the sign up button.
	 */
	fun logSignupButtonEvent() {
		analyticsRepository.sendEvent(
			LogInteractionEvent(SIGNUP_CLICKED)
		)
	}

	/**
	 * Logs an event with the name "delete_confirmation_login" when the user presses the Login button
	 * on the delete account confirmation screen.
	 */
	fun logLoginButtonEventOnDeleteConfirmation() {
		// The delete-confirmation buttons log their own names, so taps there stay apart from the
		// "onboarding_login_cta" and "onboarding_signup_cta" counts.
		analyticsRepository.sendEvent(
			LogInteractionEvent("delete_confirmation_login")
		)
	}

	/**
	 * Logs an event with the name "delete_confirmation_sign_up" when the user presses the Sign up button
	 * on the delete account confirmation screen.
	 */
	fun logSignupButtonEventOnDeleteConfirmation() {
		analyticsRepository.sendEvent(
			LogInteractionEvent("delete_confirmation_sign_up")
		)
	}

	companion object {
		private const val SCREEN_VIEW = "onboarding_screen"
		private const val LOGIN_CLICKED = "onboarding_login_cta"
		private const val SIGNUP_CLICKED = "onboarding_signup_cta"
	}
}
