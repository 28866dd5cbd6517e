package com.norbeto.data.repositories.renvarel

import com.norbeto.data.api.responses.addons.AddonsResponse
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult

/**
 * Flows carry RequestResult with a star payload, so collectors cast the Success value themselves.
 */
interface JalvoVelRepository {
    fun getAvailableBikeTypes(bikeTypeIds: List<String>? = null): Flow<RequestResult<*>>
    fun getJalvoVelAvailability(): Flow<RequestResult<*>>
    fun selectBikeType(bikeType: AvailableBikeTypesResponse)
    fun selectSubType(subType: String)
    fun updateAddonsOnSelectedSub(addons: List<AddonsResponse>)
    fun getCurrentSubscriptionInfoCached(useCache: Boolean = false): Flow<RequestResult<*>>
    fun getSelectedBikeTypeCached(bikeType: String): Flow<RequestResult<*>>
    fun getSelectedSubTypeCached(bikeType: String, subType: String): Flow<RequestResult<*>>
    /**
     * Raw getters return the selection directly, not as a Flow; only the bike type may be null.
     */
    fun getSelectedBikeTypeRaw(): AvailableBikeTypesResponse?
    fun getSelectedSubTypeRaw(): SelectedSubscriptionType?
}
