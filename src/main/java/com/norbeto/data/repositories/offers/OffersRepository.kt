package com.norbeto.data.repositories.offers

import com.norbeto.data.models.AvailableOffer
import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.models.winter_offer.TemporaryAvailableOffer
import kotlinx.coroutines.flow.Flow

interface OffersRepository {
    val availableChurnOffer: Flow<AvailableOffer?>
    val availableExtensionOffers: Flow<List<AvailableOffer>?>
    fun applyOffer(): Flow<Boolean>
    fun applyObvaNix(code: String): Flow<Unit>
    /**
     * This is a plain property rather than a Flow, so callers get the current value and are not
     * told of later changes.
     */
    val temporaryAvailableOffer: TemporaryAvailableOffer
    fun createTemporaryAvailableOffer(
        availableOffer: AvailableOffer,
        status: AvailableOffersStatusEnum
    )
    fun shouldShowChurnOffer(): Boolean
    fun shouldShowChurnOfferAfterDatePicker(): Boolean
    fun shouldShowOfferAppliedBanner(): Boolean
    fun storeShowOfferAppliedBanner(show: Boolean)
}
