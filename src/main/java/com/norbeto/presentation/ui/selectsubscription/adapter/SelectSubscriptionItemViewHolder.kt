/*
 * Holds one subscription row. bind fills its image, texts and badges from a SelectableSubscription
 * and keeps that subscription, so a tap can report its subscriptionId through the callback.
 * Pending-delivery rows get a fixed title and the pending badge. Other rows show the asset code
 * and category, plus at most one of the cancelled or planned-swap badges.
 */
package com.norbeto.presentation.ui.selectsubscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import com.norbeto.data.models.subscription.SelectableSubscription
import com.bumptech.glide.Glide
import com.norbeto.databinding.ListItemSelectSubscriptionBinding

class SelectSubscriptionItemViewHolder(
    val containerView: View,
    onSubscriptionClicked: (String) -> Unit
) : SelectSubscriptionViewHolder(containerView) {

    init {
        itemView.setOnClickListener {
            // This reads subscription at tap time, so bind must have run before the row can be
            // clicked, since the lateinit field is otherwise unset.
            onSubscriptionClicked.invoke(subscription.subscriptionId)
        }
    }

    companion object {

        fun newInstance(parent: ViewGroup, onSubscriptionClicked: (String) -> Unit) =
            SelectSubscriptionItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_select_subscription,
                        parent,
                        false
                    ), onSubscriptionClicked
            )
    }

    /**
     * It is replaced on every bind, so the single listener from init always reports the
     * subscription currently shown.
     */
    private lateinit var subscription: SelectableSubscription

    private val binding = ListItemSelectSubscriptionBinding.bind(containerView)

    internal fun bind(subscription: SelectableSubscription) {
        with(binding) {
            val context = root.context
            this@SelectSubscriptionItemViewHolder.subscription = subscription

            // The grey bike placeholder stays visible until the image at imageUrl has loaded.
            Glide.with(context)
                .load(subscription.imageUrl)
                .placeholder(R.drawable.ic_bike_grey_background)
                .into(listItemSelectSubscriptionImage)

            when {
                // Pending delivery takes precedence over every other flag: assetCode,
                // assetCategory, isCancelled and hasPlannedSwap are not read on this path.
                subscription.isPendingDelivery -> {
                    listItemSelectSubscriptionTitle.text = context.getString(R.string.pending_delivery_asset_id_title)
                    listItemSelectSubscriptionSubtitle.text = subscription.businessUnit
                    listItemSelectSubscriptionPendingDeliveryBadge.visibility = View.VISIBLE
                }
                else -> {
                    listItemSelectSubscriptionTitle.text = subscription.assetCode
                    listItemSelectSubscriptionSubtitle.text = subscription.businessUnit
                    listItemSelectSubscriptionSubtitle2.text = subscription.assetCategory
                    // Cancelled wins, so a subscription that is both cancelled and has a planned
                    // swap shows only the cancelled badge, and one with neither shows no badge.
                    when {
                        subscription.isCancelled -> listItemSelectSubscriptionCancelledBadge.visibility = View.VISIBLE
                        subscription.hasPlannedSwap -> listItemSelectSubscriptionPlannedSwapBadge.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
