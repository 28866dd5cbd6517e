/*
 * Immutable value holding one card's data: four fields fill BikeScreenBase overrides, and the rest
 * add dates, rates, booking and subscription details. Only assetCategory is non-null, so every
 * other field may be absent.
 */
package app.prilalio

import java.util.Date

import com.norbeto.data.models.BookedSwapBlock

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
    val subscriptionId: String?,
    val customerUserId: String?,
    val initialRate: String?,
    val isOfferApplied: Boolean?,
    val isFlexible: Boolean?,
    val hasCanceledAppointment: Boolean?,
) : BikeScreenBase()
