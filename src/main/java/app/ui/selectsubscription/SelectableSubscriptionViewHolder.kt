/*
 * Displays one subscription row. bind stores the item, loads its image with Glide and fills in the
 * title, subtitles and badges according to the subscription's state. The click listener set in
 * init reports the id of whichever item was bound last.
 */
package app.ui.selectsubscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import com.norbeto.databinding.ListItemSelectSubscriptionBinding
import com.bumptech.glide.Glide
import com.norbeto.data.models.subscription.SelectableSubscription

class SelectableSubscriptionViewHolder(
    private val binding: ListItemSelectSubscriptionBinding,
    onSubscriptionClicked: (subscriptionId: String) -> Unit
) :
    SubscriptionViewHolder(binding) {

    /**
     * Set by bind; the click listener reads it, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscription: SelectableSubscription

    fun bind(subscription: SelectableSubscription) {
        this.subscription = subscription
        // The placeholder drawable is shown until the image at imageUrl finishes loading.
        Glide.with(itemView.context)
            .load(subscription.imageUrl)
            .placeholder(R.drawable.place_holder)
            .into(binding.listItemSelectSubscriptionImage)

        // Branches are tested in order and only the first true one runs, so a subscription with
        // both cancellationRequested and isPendingDelivery gets the pending-cancellation title and
        // cancelled badge, not the delivery one.
        when {
            subscription.cancellationRequested -> {
                binding.listItemSelectSubscriptionCancelledBadge.visibility = View.VISIBLE
                binding.listItemSelectSubscriptionTitle.text = itemView.context.getString(R.string.pending_cancellation_of)
                binding.listItemSelectSubscriptionSubtitle.text = subscription.businessUnit
                binding.listItemSelectSubscriptionSubtitle2.text = subscription.assetCategory
            }
            subscription.handInYourBikeState -> {
                binding.listItemSelectSubscriptionTitle.text = itemView.context.getString(R.string.book_bike_handin)
                binding.listItemSelectSubscriptionSubtitle.text = subscription.businessUnit
                binding.listItemSelectSubscriptionSubtitle2.text = subscription.assetCategory
            }
            // This state sets only the title and the cancelled badge, leaving both subtitles as
            // they were.
            subscription.isBikeHandedInState -> {
                binding.listItemSelectSubscriptionTitle.text = itemView.context.getString(R.string.book_bike_cancellation)
                binding.listItemSelectSubscriptionCancelledBadge.visibility = View.VISIBLE
            }
            subscription.isPendingDelivery -> {
                binding.listItemSelectSubscriptionTitle.text = itemView.context.getString(R.string.pending_delivery)
                binding.listItemSelectSubscriptionSubtitle.text = subscription.businessUnit
                binding.listItemSelectSubscriptionPendingDeliveryBadge.visibility = View.VISIBLE
            }
            else -> {
                binding.listItemSelectSubscriptionTitle.text = subscription.assetCode
                binding.listItemSelectSubscriptionSubtitle.text = subscription.businessUnit
                binding.listItemSelectSubscriptionSubtitle2.text = subscription.assetCategory
                // The cancelled badge takes precedence, so a cancelled subscription with a planned
                // swap shows only the cancelled badge.
                if (subscription.isCancelled) {
                    binding.listItemSelectSubscriptionCancelledBadge.visibility = View.VISIBLE
                } else if (subscription.hasPlannedSwap) {
                    binding.listItemSelectSubscriptionPlannedSwapBadge.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The listener is registered once per holder and reads the subscription field at click time,
     * so a recycled holder reports the id of the item it most recently bound.
     */
    init {
        itemView.setOnClickListener {
            onSubscriptionClicked(subscription.subscriptionId)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onSubscriptionClicked: (subscriptionId: String) -> Unit
        ): SelectableSubscriptionViewHolder {
            val binding = ListItemSelectSubscriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SelectableSubscriptionViewHolder(binding, onSubscriptionClicked)
        }
    }
}
