/*
 * Immutable row model for the select-subscription bottom sheet, holding asset details, an optional
 * image URL and three state flags.
 */
package com.norbeto.ui.selectsubscription.bottomsheet.adapter

data class Subscription(
    val subscriptionId: String,
    val imageUrl: String?,
    val businessUnit: String,
    val assetCode: String,
    val assetCategory: String,
    val hasPlannedSwap: Boolean,
    val isCurrentlySelectedSubscription: Boolean,
    val isPendingDelivery: Boolean
) : SelectSubscriptionBottomSheetItem()
