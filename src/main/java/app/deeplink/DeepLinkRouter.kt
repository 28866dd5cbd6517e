/*
 * Maps a URI's "destination" query parameter to a DeepLinkResult. Each private predicate compares
 * that one parameter with a fixed string. resolveDestination tries the predicates in turn and
 * builds a new result object for the first match, or returns null when none matches.
 */
package app.deeplink

import android.net.Uri

/**
 * The uri may be null. In that case each safe call yields null, which equals none of the strings,
 * so every predicate is false and resolveDestination returns null. A URI that lacks the parameter
 * gives the same null result.
 */
class DeepLinkRouter(private val uri: Uri?) {
    private fun isDropOffAppointment(): Boolean {
        return uri?.getQueryParameter("destination") == "drop_off_appointment_status"
    }

    private fun isFirstDeliveryAppointment(): Boolean {
        return uri?.getQueryParameter("destination") == "first_delivery_appointment_status"
    }

    private fun isIssueSelection(): Boolean {
        return uri?.getQueryParameter("destination") == "issue_selection"
    }

    private fun isHome(): Boolean {
        return uri?.getQueryParameter("destination") == "home"
    }

    private fun isInvoices(): Boolean {
        return uri?.getQueryParameter("destination") == "invoices"
    }

    /**
     * The predicate names do not always echo their values: NorsaLia matches "lost_key", DorleNo
     * matches "missing_bike" and SeasonCheckup matches "evrario". When editing, keep the string
     * and its result branch in step.
     */
    private fun isNorsaLia(): Boolean {
        return uri?.getQueryParameter("destination") == "lost_key"
    }

    private fun isDorleNo(): Boolean {
        return uri?.getQueryParameter("destination") == "missing_bike"
    }

    private fun isProfile(): Boolean {
        return uri?.getQueryParameter("destination") == "profile"
    }

    private fun isReferral(): Boolean {
        return uri?.getQueryParameter("destination") == "referral"
    }

    private fun isSeasonCheckup(): Boolean {
        return uri?.getQueryParameter("destination") == "evrario"
    }

    private fun isServiceAppointment(): Boolean {
        return uri?.getQueryParameter("destination") == "service_appointment_status"
    }

    private fun isStartCancellation(): Boolean {
        return uri?.getQueryParameter("destination") == "start_cancellation"
    }

    private fun isBikeUpgrade(): Boolean {
        return uri?.getQueryParameter("destination") == "bike_upgrade"
    }

    /**
     * Every predicate tests the same parameter for equality against a distinct string, so at most
     * one can be true, and the branch order never changes the outcome. For example,
     * "?destination=home" fails ten checks and then yields Home. Matching is exact and
     * case-sensitive, so "Home" returns null. Each predicate reads the parameter again.
     */
    fun resolveDestination(): DeepLinkResult? {
        return when {
            isNorsaLia() -> DeepLinkResult.NorsaLia()
            isStartCancellation() -> DeepLinkResult.StartCancellation()
            isReferral() -> DeepLinkResult.Referral()
            isDorleNo() -> DeepLinkResult.DorleNo()
            isInvoices() -> DeepLinkResult.Invoices()
            isIssueSelection() -> DeepLinkResult.IssueSelection()
            isFirstDeliveryAppointment() -> DeepLinkResult.FirstDeliveryAppointment()
            isDropOffAppointment() -> DeepLinkResult.DropOffAppointment()
            isServiceAppointment() -> DeepLinkResult.ServiceAppointment()
            isProfile() -> DeepLinkResult.Profile()
            isHome() -> DeepLinkResult.Home()
            isSeasonCheckup() -> DeepLinkResult.SeasonCheckup()
            isBikeUpgrade() -> DeepLinkResult.BikeUpgrade()
            else -> null
        }
    }

    companion object
}
