/*
 * Row data for one subscription; equality over all fields drives the diff's content check.
 */
package com.norbeto.ui.selectsubscription.adapter

data class Subscription(
    val subscriptionId: String,
    val imageUrl: String?,
    val businessUnit: String,
    val assetCode: String,
    val assetCategory: String,
    val hasPlannedSwap: Boolean,
    val isPendingDelivery: Boolean
) : SelectSubscriptionItem()
