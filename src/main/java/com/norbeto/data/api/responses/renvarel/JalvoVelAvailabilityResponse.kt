/*
 * Availability result whose upgradeOfferDetails defaults to null when no offer applies.
 */
package com.norbeto.data.api.responses.renvarel

data class JalvoVelAvailabilityResponse(
    val isAvailable: Boolean,
    val upgradeOfferDetails: AvailableBikeTypesResponse.PersonalUpgradeOfferDetails? = null,
)
