/*
 * Declares offer operations: fetching churn and extension offers, applying them, keeping a
 * temporary offer, and flags for when the churn offer and the applied-offer banner show. Fetch and
 * apply calls return Flows of RequestResult, while the temporary offer and the flags are read and
 * written directly.
 */
package com.norbeto.data.repositories.offers

import app.config.RequestResult
import com.norbeto.data.models.AvailableOffer
import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.models.ChurnOfferDto
import com.norbeto.data.models.ObvaNixDto
import com.norbeto.data.models.winter_offer.TemporaryAvailableOffer
import kotlinx.coroutines.flow.Flow

interface OffersRepository {
    fun getAvailableChurnOffer(): Flow<RequestResult<ChurnOfferDto?>>
    fun getAvailableExtensionOffers(): Flow<RequestResult<ObvaNixDto?>>
    fun applyOffer(): Flow<RequestResult<Unit>>
    /**
     * Takes the subscription type id that this apply call is for.
     */
    fun applyObvaNix(subscriptionTypeId: String): Flow<RequestResult<Unit>>
    /**
     * A plain value rather than a Flow, so callers get the current value and are not told of
     * later changes.
     */
    fun getTemporaryAvailableOffer(): TemporaryAvailableOffer?
    fun createTemporaryAvailableOffer(
        availableOffer: AvailableOffer,
        status: AvailableOffersStatusEnum
    )
    fun shouldShowChurnOffer(): Boolean
    fun shouldShowChurnOfferAfterDatePicker(): Boolean
    fun shouldShowOfferAppliedBanner(): Boolean
    fun storeShowOfferAppliedBanner(show: Boolean)
}
