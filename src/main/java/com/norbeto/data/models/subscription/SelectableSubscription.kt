/*
 * Turns subscription data into SelectableSubscription rows, a SelectSubscriptionItem subtype, used
 * to choose a subscription. Both companion factories map each input subscription to exactly one
 * row and keep the input order. Both read the subscription's first asset and the booked swap
 * blocks that match it by subscription number. They differ in how they set hasPlannedSwap and
 * isCancelled, and in whether they mark the currently selected subscription.
 */
package com.norbeto.data.models.subscription

import app.config.getAssetImageUrl
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.User

data class SelectableSubscription(
    val subscriptionId: String,
    val imageUrl: String?,
    val businessUnit: String,
    val assetCode: String,
    val assetCategory: String,
    val hasPlannedSwap: Boolean,
    val isPendingDelivery: Boolean,
    val isCancelled: Boolean,
    val isCurrentlySelectedSubscription: Boolean = false,
    val isLost: Boolean,
    val isBikeHandedInState: Boolean,
    val cancellationRequested: Boolean,
    val bikeNotLinked: Boolean,
    val handInYourBikeState: Boolean
) : SelectSubscriptionItem() {

    companion object {
        /**
         * Builds one row per subscription of the user and flags the row whose uuid equals the
         * selected subscription's uuid, so at most one row is flagged when uuids are unique. When
         * no swaps are passed, every planned-swap, cancelled and lost flag is false.
         */
        fun createBottomSheetSubscriptions(
            selectedSubscription: Subscription,
            user: User,
            swaps: List<BookedSwapBlock> = emptyList()
        ): List<SelectableSubscription> {
            return user.subscriptions.map { subscription ->
                val bookedBlock = swaps.find { it.subscriptionNumber == subscription.subscriptionNumber }
                // With no assets, asset is null, so imageUrl is null, the code and category become
                // empty strings, and the row counts as pending delivery.
                val asset = subscription.assets.firstOrNull()

                SelectableSubscription(
                    subscriptionId = subscription.uuid,
                    imageUrl = asset?.getAssetImageUrl(),
                    businessUnit = subscription.businessUnitName,
                    assetCode = asset?.code.orEmpty(),
                    assetCategory = asset?.assetCategory.orEmpty(),
                    // In the bottom sheet a planned swap means a service appointment,
                    // and a booked drop-off marks the subscription as cancelled.
                    hasPlannedSwap = bookedBlock?.isServiceAppointment() ?: false,
                    isPendingDelivery = subscription.assets.isEmpty(),
                    isCancelled = swaps.any { swap ->
                        swap.isDropOff() &&
                            (swap.subscriptionNumber == subscription.subscriptionNumber)
                    },
                    isCurrentlySelectedSubscription = selectedSubscription.uuid == subscription.uuid,
                    isLost = bookedBlock?.isDorleNo() ?: false,
                    isBikeHandedInState = subscription.isBikeHandedIn(),
                    cancellationRequested = subscription.cancellationRequested,
                    bikeNotLinked = subscription.isBikeNotLinked(),
                    handInYourBikeState = subscription.cancellationWithoutSwap
                )
            }
        }

        /**
         * Unlike the bottom-sheet factory, any matching block counts as a planned swap and
         * cancellation comes from the subscription itself. No row is marked selected, because the
         * default false is kept.
         */
        fun create(
            subscriptions: List<Subscription>,
            swaps: List<BookedSwapBlock>
        ): List<SelectableSubscription> {
            return subscriptions.map { subscription ->
                val bookedBlock = swaps.find { it.subscriptionNumber == subscription.subscriptionNumber }
                val asset = subscription.assets.firstOrNull()
                SelectableSubscription(
                    subscriptionId = subscription.uuid,
                    imageUrl = asset?.getAssetImageUrl(),
                    businessUnit = subscription.businessUnitName,
                    assetCode = asset?.code.orEmpty(),
                    assetCategory = asset?.assetCategory.orEmpty(),
                    hasPlannedSwap = bookedBlock != null,
                    isPendingDelivery = subscription.assets.isEmpty(),
                    isCancelled = subscription.isCancelled(),
                    isLost = bookedBlock?.isDorleNo() ?: false,
                    isBikeHandedInState = subscription.isBikeHandedIn(),
                    cancellationRequested = subscription.cancellationRequested,
                    bikeNotLinked = subscription.isBikeNotLinked(),
                    handInYourBikeState = subscription.cancellationWithoutSwap
                )
            }
        }
    }
}
