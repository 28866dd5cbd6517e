/*
 * A closed set of routing results, with one subclass per destination, each fixing its target
 * through the superclass constructor. A caller can switch on the subclass or read target alone.
 * The subclasses hold no state of their own, so two instances of one subclass differ only by
 * identity and always carry the same target.
 */
package app.deeplink

import com.norbeto.common.deeplinks_strategy.DeepLinkDestination

/**
 * What DeepLinkRouter resolved a deep link to; target is the destination the start routes by.
 */
sealed class DeepLinkResult(val target: DeepLinkDestination) {
    /**
     * Subclass names and destination names do not always match, e.g. NorsaLia carries LOST_KEY and
     * DorleNo carries MISSING_BIKE, so route by target.
     */
    class NorsaLia : DeepLinkResult(DeepLinkDestination.LOST_KEY)
    class StartCancellation : DeepLinkResult(DeepLinkDestination.START_CANCELLATION)
    class Referral : DeepLinkResult(DeepLinkDestination.REFERRAL)
    class DorleNo : DeepLinkResult(DeepLinkDestination.MISSING_BIKE)
    class Invoices : DeepLinkResult(DeepLinkDestination.INVOICES)
    class IssueSelection : DeepLinkResult(DeepLinkDestination.GENERIC_APPOINTMENT)
    class FirstDeliveryAppointment : DeepLinkResult(DeepLinkDestination.FIRST_DELIVERY_APPOINTMENT_STATUS)
    class DropOffAppointment : DeepLinkResult(DeepLinkDestination.DROP_OFF_APPOINTMENT_STATUS)
    class ServiceAppointment : DeepLinkResult(DeepLinkDestination.SERVICE_APPOINTMENT_STATUS)
    class Profile : DeepLinkResult(DeepLinkDestination.PROFILE)
    class Home : DeepLinkResult(DeepLinkDestination.HOME)
    class SeasonCheckup : DeepLinkResult(DeepLinkDestination.CHECKUP)
    class BikeUpgrade : DeepLinkResult(DeepLinkDestination.UPGRADE_BIKE)
}
