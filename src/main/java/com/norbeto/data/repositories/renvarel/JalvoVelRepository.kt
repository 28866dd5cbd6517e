/*
 * Declares bike-type and subscription-type lookups as flows, plus the in-memory selection of a
 * bike type, a subscription type and add-ons.
 */
package com.norbeto.data.repositories.renvarel

import com.norbeto.data.api.responses.addons.AddonsResponse
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.api.responses.renvarel.JalvoVelAvailabilityResponse
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult

interface JalvoVelRepository {
    /**
     * Bike types whose assetCategoryCode is in bikeTypeIds are dropped from the list, and null
     * drops none.
     */
    fun getAvailableBikeTypes(bikeTypeIds: List<String>? = null): Flow<RequestResult<List<AvailableBikeTypesResponse>>>
    fun getJalvoVelAvailability(): Flow<RequestResult<JalvoVelAvailabilityResponse>>
    fun selectBikeType(bikeType: AvailableBikeTypesResponse)
    fun selectSubType(subType: String)
    fun updateAddonsOnSelectedSub(addons: List<AddonsResponse>)
    /**
     * In JalvoVelRepositoryImpl, true skips the cached details and fetches again, while the
     * default false returns the cached details when they are held.
     */
    fun getCurrentSubscriptionInfoCached(useCache: Boolean = false): Flow<RequestResult<SubscriptionDetailsResponse>>
    fun getSelectedBikeTypeCached(bikeType: String): Flow<RequestResult<AvailableBikeTypesResponse?>>
    fun getSelectedSubTypeCached(bikeType: String, subType: String): Flow<RequestResult<AvailableBikeTypesResponse.SubscriptionTypes?>>
    /**
     * The raw getters return the held selection directly, or null when nothing is selected.
     */
    fun getSelectedBikeTypeRaw(): AvailableBikeTypesResponse?
    fun getSelectedSubTypeRaw(): SelectedSubscriptionType?
}
