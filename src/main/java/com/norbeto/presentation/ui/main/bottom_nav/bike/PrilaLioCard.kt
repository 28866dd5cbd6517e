/*
 * Carries the asset and subscription details held by the active-subscription state and implements
 * the base card's four fields; apart from assetCategory, every property may be null.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock
import java.util.Date

data class PrilaLioCard(
    override val assetCode: String?,
    override val assetCategoryCode: String?,
    override val imageUrl: String?,
    val businessUnitName: String?,
    val startDate: Date?,
    override val assetCategory: String,
    val rate: String?,
    val bookedSwapBlockList: List<BookedSwapBlock>?,
    val subscriptionType: Int?,
    val initialRate: String?,
    val isOfferApplied: Boolean?
) : BikeSubscriptionCard()
