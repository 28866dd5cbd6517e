package com.norbeto.common.deeplinks_strategy

/**
 * Represents the possible destinations for a incoming dynamic deep link.
 */
enum class DeepLinkDestination {
    MISSING_BIKE,
    LOST_KEY,
    GENERIC_APPOINTMENT,
    INVOICES,
    DROP_OFF_APPOINTMENT_STATUS,
    FIRST_DELIVERY_APPOINTMENT_STATUS,
    SERVICE_APPOINTMENT_STATUS,
    REFERRAL,
    START_CANCELLATION,
    PROFILE,
    HOME,
    /**
     * CHECKUP is produced for the destination value evrario, not checkup.
     */
    CHECKUP,
    UPGRADE_BIKE
}
