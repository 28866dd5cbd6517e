/*
 * Fetches the bike types the selected subscription can move to and keeps the user's choice of bike
 * type, subscription type and add-ons in memory. Availability and the cached bike and subscription
 * lookups derive from getAvailableBikeTypes, while current subscription details come from
 * GetSelectedSubscription. Selections go in order: selectBikeType, then selectSubType, then
 * updateAddonsOnSelectedSub, since each reads what the previous one stored. The cached lookups
 * write their field only when their flow is collected and succeeds.
 */
package com.norbeto.data.repositories.renvarel

import app.config.RequestResult
import app.config.mapResultSuccess
import app.log.Logger
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.addons.AddonsResponse
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.api.responses.renvarel.JalvoVelAvailabilityResponse
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import com.norbeto.data.usecases.GetSelectedSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class JalvoVelRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val ioDispatcher: CoroutineDispatcher,
) : JalvoVelRepository {

    /**
     * Set by selectBikeType or by a successful getSelectedBikeTypeCached, and once non-null it
     * answers every getSelectedBikeTypeCached call.
     */
    private var selectedBikeType: AvailableBikeTypesResponse? = null
    /**
     * Rebuilt by selectSubType and copied by updateAddonsOnSelectedSub, and null until
     * selectSubType runs.
     */
    private var selectedSubType: SelectedSubscriptionType? = null
    private var currentSubscriptionInfo: SubscriptionDetailsResponse? = null

    override fun getAvailableBikeTypes(
        filteredBikeTypeCodes: List<String>?
    ): Flow<RequestResult<List<AvailableBikeTypesResponse>>> {
        return flow {
            emit(RequestResult.Loading)
            val result: RequestResult<List<AvailableBikeTypesResponse>> = try {
                // With no cached subscription, the uuid is empty and is still sent.
                val uuid = getSelectedSubscription.getSelectedCachedSubscription()?.uuid.orEmpty()
                val data = frontendApi.getAvailableBikeTypes(uuid)

                // sortedByDescending is stable, so the second sort puts types with an upgrade
                // offer first while keeping rate order inside each group. For example, A(rate 10),
                // B(rate 20) and C(rate 5, offer) become B, A, C after the first sort, then C, B,
                // A after the second.
                RequestResult.Success(
                    data
                        .sortedByDescending { it.fromRate }
                        .sortedByDescending { bikeType ->
                            // Move all bikes that contain subscriptions with upgradeOfferDetails to the top
                            bikeType.subscriptionTypes.any { it.upgradeOfferDetails != null }
                        }
                        .filterNot { filteredBikeTypeCodes?.contains(it.assetCategoryCode) == true }
                )
            } catch (e: Exception) {
                Logger.logError("execute with Exception : ${e.message}")
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }

            emit(result)
        }.flowOn(ioDispatcher)
    }

    override fun getJalvoVelAvailability(): Flow<RequestResult<JalvoVelAvailabilityResponse>> {
        // Because offers are sorted to the top, upgradeOfferDetails is the first offer of the
        // first bike type that has one.
        return getAvailableBikeTypes().mapResultSuccess { availableBikeTypes ->
            JalvoVelAvailabilityResponse(
                isAvailable = availableBikeTypes.isNotEmpty(),
                upgradeOfferDetails = availableBikeTypes.asSequence()
                    .flatMap { it.subscriptionTypes }
                    .mapNotNull { it.upgradeOfferDetails }
                    .firstOrNull()
            )
        }
    }

    override fun getCurrentSubscriptionInfoCached(
        forceRefresh: Boolean
    ): Flow<RequestResult<SubscriptionDetailsResponse>> {
        // The local copy shadows the field, so the write below needs this.
        val currentSubscriptionInfo = if (forceRefresh) null else currentSubscriptionInfo
        if (currentSubscriptionInfo != null) {
            return flowOf(RequestResult.Success(currentSubscriptionInfo))
        }
        // Only a Success is cached, and only when the returned flow is collected.
        return getSelectedSubscription.getDetails().onEach {
            if (it is RequestResult.Success) {
                this.currentSubscriptionInfo = it.data
            }
        }
    }

    override fun getSelectedBikeTypeCached(
        assetCategoryCode: String
    ): Flow<RequestResult<AvailableBikeTypesResponse?>> {
        // The cached type is returned even if its code differs from assetCategoryCode.
        if (selectedBikeType != null) {
            return flowOf(RequestResult.Success(selectedBikeType))
        }
        return getAvailableBikeTypes().mapResultSuccess {
            // When nothing matches, null is stored, so the next call fetches again.
            it.firstOrNull { bikeType -> bikeType.assetCategoryCode == assetCategoryCode }
                .also { bikeType -> selectedBikeType = bikeType }
        }
    }

    override fun getSelectedBikeTypeRaw(): AvailableBikeTypesResponse? {
        return selectedBikeType
    }

    override fun getSelectedSubTypeCached(
        assetCategoryCode: String,
        subscriptionTypeId: String
    ): Flow<RequestResult<AvailableBikeTypesResponse.SubscriptionTypes?>> {
        // Returns the cached subscription type whatever the arguments are, and the lookup below
        // never stores into selectedSubType.
        if (selectedSubType?.sub != null) {
            return flowOf(RequestResult.Success(selectedSubType?.sub))
        }
        return getSelectedBikeTypeCached(assetCategoryCode).mapResultSuccess {
            it?.subscriptionTypes?.firstOrNull { sub -> sub.subscriptionTypeId == subscriptionTypeId }
        }
    }

    override fun getSelectedSubTypeRaw(): SelectedSubscriptionType? {
        return selectedSubType
    }

    override fun selectBikeType(bikeType: AvailableBikeTypesResponse) {
        selectedBikeType = bikeType
    }

    override fun selectSubType(subTypeId: String) {
        selectedSubType = SelectedSubscriptionType(
            sub = selectedBikeType?.subscriptionTypes?.firstOrNull { it.subscriptionTypeId == subTypeId }
        )
    }

    override fun updateAddonsOnSelectedSub(addons: List<AddonsResponse>) {
        // This is a no-op until selectSubType has run.
        selectedSubType = selectedSubType?.copy(addons = addons)
    }
}

/**
 * Returns null when no bike type is selected.
 */
fun JalvoVelRepository.getAssetCategoryName(): String? {
    return getSelectedBikeTypeRaw()?.assetCategoryName
}
