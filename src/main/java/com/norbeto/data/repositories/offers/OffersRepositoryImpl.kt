/*
 * Serves offer data for the cached selected subscription and keeps a few display flags. Each
 * network method is a cold flow: it reads the subscription's uuid, calls the API on the injected
 * IO dispatcher, and turns any exception into a logged, mapped error. The temporary offer lives
 * only in memory on this instance, so it must be created before it is read. Feature toggles and
 * shared preferences answer the show/hide questions directly.
 */
package com.norbeto.data.repositories.offers

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.requests.BodyChosenSubscriptionTypeId
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.AvailableOffer
import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.models.ChurnOfferDto
import com.norbeto.data.models.ObvaNixDto
import com.norbeto.data.models.winter_offer.TemporaryAvailableOffer
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.log.Logger
import app.config.RequestResult

class OffersRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : OffersRepository {

    /**
     * Null until createTemporaryAvailableOffer runs; each call replaces the previous value, and
     * nothing here resets it.
     */
    private var tempAvailableOffer: TemporaryAvailableOffer? = null

    override fun createTemporaryAvailableOffer(
        offer: AvailableOffer,
        statusEnum: AvailableOffersStatusEnum,
    ) {
        tempAvailableOffer = TemporaryAvailableOffer(
            availableOffer = offer,
            offerStatus = statusEnum,
        )
    }

    /**
     * Returns null if no offer has been created on this instance yet.
     */
    override fun getTemporaryAvailableOffer(): TemporaryAvailableOffer? {
        return tempAvailableOffer
    }

    /**
     * The toggle is read on every call, so a changed toggle takes effect without recreating this
     * repository.
     */
    override fun shouldShowChurnOffer(): Boolean {
        return featureToggleRepository.isChurnOfferEnabled()
    }

    override fun shouldShowChurnOfferAfterDatePicker(): Boolean {
        return featureToggleRepository.isChurnOfferAfterDatePickerEnabled()
    }

    // Each call emits Loading first, then either Success or a mapped Error.
    override fun getAvailableExtensionOffers(): Flow<RequestResult<ObvaNixDto?>> = flow {
        // flowOn moves this whole block, including the API call, onto ioDispatcher, while values
        // still reach the collector on its own context.
        emit(RequestResult.Loading)

        // The uuid is null when no subscription is cached, and is then passed to the API
        // unchanged.
        val cachedSubscriptionUuid = getSelectedSubscription
            .getSelectedCachedSubscription()?.uuid
        val result: RequestResult<ObvaNixDto?> = try {
            val available = frontendApi.getAvailableOffers(cachedSubscriptionUuid)
            // A null obvaNix still yields Success, meaning no offer exists, which is
            // distinct from a failed request.
            RequestResult.Success(available.obvaNix)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : ${e.message}")
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    /**
     * Makes the same request as getAvailableExtensionOffers but keeps only churnOffer, so
     * collecting both flows sends two requests.
     */
    override fun getAvailableChurnOffer(): Flow<RequestResult<ChurnOfferDto?>> = flow {
        emit(RequestResult.Loading)

        val cachedSubscriptionUuid =
            getSelectedSubscription.getSelectedCachedSubscription()?.uuid
        val result: RequestResult<ChurnOfferDto?> = try {
            val available = frontendApi.getAvailableOffers(cachedSubscriptionUuid)
            RequestResult.Success(available.churnOffer)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : ${e.message}")
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    override fun applyOffer(): Flow<RequestResult<Unit>> = flow {
        emit(RequestResult.Loading)
        val cachedSubscriptionUuid =
            getSelectedSubscription.getSelectedCachedSubscription()?.uuid
        val result: RequestResult<Unit> = try {
            // The response carries nothing used here, so Success(Unit) only signals that the call
            // did not throw.
            frontendApi.applyOffer(cachedSubscriptionUuid)
            RequestResult.Success(Unit)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : ${e.message}")
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    override fun applyObvaNix(subscriptionTypeId: String): Flow<RequestResult<Unit>> = flow {
        emit(RequestResult.Loading)
        val cachedSubscriptionUuid =
            getSelectedSubscription.getSelectedCachedSubscription()?.uuid
        val result: RequestResult<Unit> = try {
            // The chosen type id travels in the request body, while the subscription uuid is sent
            // separately.
            frontendApi.applyObvaNix(
                cachedSubscriptionUuid,
                BodyChosenSubscriptionTypeId(
                    chosenSubscriptionTypeId = subscriptionTypeId,
                ),
            )
            RequestResult.Success(Unit)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : ${e.message}")
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    override fun shouldShowOfferAppliedBanner(): Boolean {
        // The flag is stored in shared preferences, so unlike tempAvailableOffer it outlives this
        // instance.
        return sharedPreferenceRepository.showOfferAppliedBanner()
    }

    /**
     * Whatever value is saved here is what shouldShowOfferAppliedBanner returns on later calls.
     */
    override fun storeShowOfferAppliedBanner(show: Boolean) {
        sharedPreferenceRepository.saveShowOfferAppliedBanner(show)
    }
}
