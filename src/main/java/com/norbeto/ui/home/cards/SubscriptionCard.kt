/*
 * Home card for a subscription, adding business unit, rate and a nullable start date.
 */
package com.norbeto.ui.home.cards

import java.util.Date

data class SubscriptionCard(
    override val assetCode: String,
    override val assetCategoryCode: String,
    override val imageUrl: String,
    val businessUnitName: String,
    val startDate: Date?,
    override val assetCategory: String,
    val rate: String
) : HomeCard() {

}
