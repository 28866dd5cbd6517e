/*
 * The subscription type picked by selectSubType, with add-ons added later, and both are empty by
 * default.
 */
package com.norbeto.data.repositories.renvarel

import com.norbeto.data.api.responses.addons.AddonsResponse
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse

data class SelectedSubscriptionType(
    val sub: AvailableBikeTypesResponse.SubscriptionTypes? = null,
    val addons: List<AddonsResponse> = emptyList()
)
