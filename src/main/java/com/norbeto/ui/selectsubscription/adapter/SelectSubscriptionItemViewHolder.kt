/*
 * Holds one subscription row: newInstance inflates the layout, the constructor binds the views and
 * installs a click listener, and bind fills the row each time the adapter uses or reuses the
 * holder. The listener reads the last bound subscription at click time, so a recycled holder
 * reports the id of its current row.
 */
package com.norbeto.ui.selectsubscription.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import com.norbeto.R
import com.norbeto.databinding.ListItemSelectSubscriptionBinding
import kotlinx.android.extensions.LayoutContainer

class SelectSubscriptionItemViewHolder(
    override val containerView: View,
    onSubscriptionClicked: (String) -> Unit
) : SelectSubscriptionViewHolder(containerView), LayoutContainer {

    private val binding = ListItemSelectSubscriptionBinding.bind(containerView)

    /**
     * Set by bind and read by the click listener; a click before the first bind would throw,
     * because the lateinit field is still unset.
     */
    private lateinit var subscription: Subscription

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onSubscriptionClicked: (String) -> Unit
        ): SelectSubscriptionItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.list_item_select_subscription, parent, false)
            return SelectSubscriptionItemViewHolder(view, onSubscriptionClicked)
        }
    }

    init {
        itemView.setOnClickListener {
            onSubscriptionClicked(subscription.subscriptionId)
        }
    }

    internal fun bind(subscription: Subscription) {
        // apply over itemView supplies the context used for getString below.
        itemView.apply {
            this@SelectSubscriptionItemViewHolder.subscription = subscription
            // The grey bike placeholder shows until the image loads.
            Picasso.get().load(subscription.imageUrl)
                .placeholder(R.drawable.ic_bike_grey_background)
                .into(binding.listItemSelectSubscriptionImage)
            // Pending deliveries show a fixed title instead of the asset code and never show the
            // planned-swap badge, even when hasPlannedSwap is true.
            if (subscription.isPendingDelivery) {
                binding.listItemSelectSubscriptionTitle.text = context.getString(R.string.pending_delivery_asset_id_title)
                binding.listItemSelectSubscriptionSubtitle.text = subscription.businessUnit
                binding.listItemSelectSubscriptionPendingDeliveryBadge.visibility = View.VISIBLE
                binding.listItemSelectSubscriptionPlannedSwapBadge.visibility = View.GONE
            } else {
                binding.listItemSelectSubscriptionTitle.text = subscription.assetCode
                binding.listItemSelectSubscriptionPendingDeliveryBadge.visibility = View.GONE
                binding.listItemSelectSubscriptionSubtitle.text = subscription.businessUnit
                binding.listItemSelectSubscriptionSubtitle2.text = subscription.assetCategory
                binding.listItemSelectSubscriptionPlannedSwapBadge.visibility = if (subscription.hasPlannedSwap) View.VISIBLE else View.GONE
            }
        }
    }
}
