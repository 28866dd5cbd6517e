/*
 * Turns an optional deep-link Uri into the strategy object for its destination query parameter.
 * build tests the private predicates in a fixed order and returns the first strategy whose
 * predicate matches, or null when none do. Each predicate reads the same parameter again from the
 * constructor's Uri and compares it to one companion constant, so that Uri is the only state they
 * share. Callers then call handle on the result to get a DeepLinkDestination.
 */
package com.norbeto.common.deeplinks_strategy

import android.net.Uri

/**
 * deepLink may be null; every predicate then yields false through the safe call, so build returns
 * null.
 */
class DynamicDeepLinkStrategyFactory(private val deepLink: Uri?) {

    /**
     * Example: a Uri ending in ?destination=evrario passes only isSeasonCheckup, so build returns
     * SeasonCheckupDeepLinkStrategy and its handle gives CHECKUP. A missing parameter, or a value
     * in other letter case such as Evrario, matches nothing and gives null.
     */
    fun build(): DynamicDeepLinkStrategy? {
        // The constants are all distinct, so at most one branch can match, and the order only
        // decides how many lookups run first. A new destination needs a constant, a predicate and
        // a branch here.
        return when {
            this.isNorsaLia() -> com.norbeto.common.deeplinks_strategy.NorsaLiaDeepLinkStrategy()
            this.isStartCancellation() -> com.norbeto.common.deeplinks_strategy.StartCancellationDeepLinkStrategy()
            this.isReferral() -> com.norbeto.common.deeplinks_strategy.ReferralDeepLinkStrategy()
            this.isDorleNo() -> com.norbeto.common.deeplinks_strategy.DorleNoDeepLinkStrategy()
            this.isInvoices() -> com.norbeto.common.deeplinks_strategy.InvoicesDeepLinkStrategy()
            this.isGenericAppointment() -> com.norbeto.common.deeplinks_strategy.GenericAppointmentDeepLinkStrategy()
            this.isFirstDeliveryAppointmentStatus() -> com.norbeto.common.deeplinks_strategy.FirstDeliveryAppointmentStatus()
            this.isDropOffAppointmentStatus() -> com.norbeto.common.deeplinks_strategy.DropOffAppointmentStatus()
            this.isServiceAppointmentStatus() -> com.norbeto.common.deeplinks_strategy.ServiceAppointmentStatus()
            this.isProfile() -> com.norbeto.common.deeplinks_strategy.ProfileDeepLinkStrategy()
            this.isHome() -> com.norbeto.common.deeplinks_strategy.HomeDeepLinkStrategy()
            this.isSeasonCheckup() -> com.norbeto.common.deeplinks_strategy.SeasonCheckupDeepLinkStrategy()
            else -> null
        }
    }

    /**
     * The comparison is exact and case-sensitive. getQueryParameter returns the decoded first
     * value when the key is repeated, and null when the key is absent, which never equals a
     * constant.
     */
    private fun isSeasonCheckup(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == EVRARIO_PARAM
    }

    private fun isNorsaLia(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == LOST_KEY_PARAM
    }

    private fun isReferral(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == REFERRAL_PARAM
    }

    private fun isStartCancellation(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == START_CANCELLATION_PARAM
    }

    private fun isDorleNo(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == MISSING_BIKE_PARAM
    }

    private fun isInvoices(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == INVOICES_PARAM
    }

    private fun isGenericAppointment(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == ISSUE_SELECTION_PARAM
    }

    private fun isDropOffAppointmentStatus(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == DROP_OFF_APPOINTMENT_STATUS_PARAM
    }

    private fun isFirstDeliveryAppointmentStatus(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == FIRST_DELIVERY_APPOINTMENT_STATUS_PARAM
    }

    private fun isProfile(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == PROFILE_PARAM
    }

    private fun isServiceAppointmentStatus(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == SERVICE_APPOINTMENT_STATUS_PARAM
    }

    private fun isHome(): Boolean {
        return deepLink?.getQueryParameter(QUERY_PARAM_KEY_DESTINATION) == HOME_PARAM
    }

    companion object {
        /**
         * Query key read by every predicate; the host and path of the Uri are never consulted.
         */
        private const val QUERY_PARAM_KEY_DESTINATION = "destination"
        /**
         * Selects NorsaLiaDeepLinkStrategy, which yields LOST_KEY.
         */
        private const val LOST_KEY_PARAM = "lost_key"
        /**
         * Selects DorleNoDeepLinkStrategy, which yields MISSING_BIKE.
         */
        private const val MISSING_BIKE_PARAM = "missing_bike"
        /**
         * Selects GenericAppointmentDeepLinkStrategy, so the value name differs from its
         * destination.
         */
        private const val ISSUE_SELECTION_PARAM = "issue_selection"
        private const val FIRST_DELIVERY_APPOINTMENT_STATUS_PARAM = "first_delivery_appointment_status"
        private const val DROP_OFF_APPOINTMENT_STATUS_PARAM = "drop_off_appointment_status"
        private const val SERVICE_APPOINTMENT_STATUS_PARAM = "service_appointment_status"
        private const val INVOICES_PARAM = "invoices"
        private const val REFERRAL_PARAM = "referral"
        private const val START_CANCELLATION_PARAM = "start_cancellation"
        private const val PROFILE_PARAM = "profile"
        private const val HOME_PARAM = "home"
        private const val EVRARIO_PARAM = "evrario"
    }
}
