/*
 * Draws one subscription row with its image, title, subtitle, badges, selected marker and divider.
 * The click listener is set once at construction and reads the subscription field that bind
 * stores, so a recycled holder always reports the subscription it was most recently bound to.
 * Every bind sets each badge's visibility in both branches, so a recycled view keeps none of the
 * previous row's state.
 */
package com.norbeto.ui.selectsubscription.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import com.norbeto.R
import com.norbeto.databinding.ListItemBottomSheetSelectSubscriptionBinding
import kotlinx.android.extensions.LayoutContainer

internal class SelectSubscriptionBottomSheetItemViewHolder(
    override val containerView: View,
    onSubscriptionClicked: (subscriptionId: String) -> Unit
) : SelectSubscriptionBottomSheetViewHolder(containerView), LayoutContainer {

    private val binding = ListItemBottomSheetSelectSubscriptionBinding.bind(containerView)

    /**
     * Set by bind. A click before the first bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var subscription: Subscription

    init {
        itemView.setOnClickListener {
            onSubscriptionClicked.invoke(subscription.subscriptionId)
        }
    }

    /**
     * The isLastItem flag comes from the adapter and only controls the divider.
     */
    internal fun bind(subscription: Subscription, isLastItem: Boolean) {
        this.subscription = subscription

        // The placeholder shows while the image loads. Loading into the ImageView also cancels any
        // earlier request for that view, so a recycled row does not end up with the previous row's
        // image.
        Picasso
            .get()
            .load(subscription.imageUrl)
            .placeholder(R.drawable.ic_bike)
            .into(binding.listItemBottomSheetSelectSubscriptionImage)

        showCurrentlySelectedSubscriptionStatus(subscription)
        setDividerVisibility(isLastItem)

        // A pending delivery shows a fixed title instead of assetCode. Its swap badge stays hidden
        // even when hasPlannedSwap is true.
        if (subscription.isPendingDelivery) {
            binding.listItemBottomSheetSelectSubscriptionTitle.text = itemView.context.getString(R.string.pending_delivery_asset_id_title)
            binding.listItemBottomSheetSelectSubscriptionSubtitle.text = subscription.businessUnit
            binding.listItemBottomSheetSelectSubscriptionPendingDeliveryBadge.visibility = VISIBLE
            binding.listItemBottomSheetSelectSubscriptionSwapPlannedBadge.visibility = GONE
        } else {
            binding.listItemBottomSheetSelectSubscriptionTitle.text = subscription.assetCode
            binding.listItemBottomSheetSelectSubscriptionPendingDeliveryBadge.visibility = GONE
            // The two values are joined with a comma, so businessUnit "North" and assetCategory
            // "E-bike" give "North, E-bike".
            binding.listItemBottomSheetSelectSubscriptionSubtitle.text = subscription.businessUnit + ", " +
                subscription.assetCategory
            binding.listItemBottomSheetSelectSubscriptionSwapPlannedBadge.visibility =
                if (subscription.hasPlannedSwap) VISIBLE else GONE
        }
    }

    private fun showCurrentlySelectedSubscriptionStatus(subscription: Subscription) {
        binding.listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus.visibility =
            if (subscription.isCurrentlySelectedSubscription) VISIBLE else GONE
    }

    private fun setDividerVisibility(isLastItem: Boolean) {
        // Hiding the divider on the last row leaves no line under the final entry.
        binding.listItemBottomSheetSelectSubscriptionDivider.visibility = if (isLastItem) GONE else VISIBLE
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches the row
         * itself.
         */
        fun newInstance(parent: ViewGroup, onSubscriptionClicked: (subscriptionId: String) -> Unit): SelectSubscriptionBottomSheetItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            val view = inflater.inflate(R.layout.list_item_bottom_sheet_select_subscription, parent, false)
            return SelectSubscriptionBottomSheetItemViewHolder(view, onSubscriptionClicked)
        }
    }
}
