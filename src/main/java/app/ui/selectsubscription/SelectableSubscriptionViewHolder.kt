package app.ui.selectsubscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import app.binding.ImageTextGridBinding
import com.bumptech.glide.Glide
import com.norbeto.data.models.subscription.SelectableSubscription

class SelectableSubscriptionViewHolder(
    private val binding: ImageTextGridBinding,
    onSubscriptionClicked: (subscriptionId: String) -> Unit
) :
    SubscriptionViewHolder(binding) {

    /**
     * Set by bind; a click that arrives before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var subscription: SelectableSubscription

    fun bind(subscription: SelectableSubscription) {
        this.subscription = subscription
        Glide.with(itemView.context)
            .load(subscription.imageUrl)
            .placeholder(R.drawable.place_holder)
            .into(binding.photo2)

        // States are checked in order and the first match wins. For example, a subscription with
        // both cancellationRequested and isPendingDelivery shows the pending-cancellation text.
        when {
            subscription.cancellationRequested -> {
                binding.listItemSelectSubscriptionCancelledBadge.visibility = View.VISIBLE
                binding.label3.text = itemView.context.getString(R.string.pending_cancellation_of)
                binding.label1.text = subscription.businessUnit
                binding.label2.text = subscription.assetCategory
            }
            subscription.handInYourBikeState -> {
                binding.label3.text = itemView.context.getString(R.string.book_bike_handin)
                binding.label1.text = subscription.businessUnit
                binding.label2.text = subscription.assetCategory
            }
            subscription.isBikeHandedInState -> {
                binding.label3.text = itemView.context.getString(R.string.book_bike_cancellation)
                binding.listItemSelectSubscriptionCancelledBadge.visibility = View.VISIBLE
            }
            subscription.isPendingDelivery -> {
                binding.label3.text = itemView.context.getString(R.string.pending_delivery)
                binding.label1.text = subscription.businessUnit
                binding.listItemSelectSubscriptionPendingDeliveryBadge.visibility = View.VISIBLE
            }
            else -> {
                binding.label3.text = subscription.assetCode
                binding.label1.text = subscription.businessUnit
                binding.label2.text = subscription.assetCategory
                // isCancelled takes precedence over hasPlannedSwap, so this branch shows at most
                // one of the two badges.
                if (subscription.isCancelled) {
                    binding.listItemSelectSubscriptionCancelledBadge.visibility = View.VISIBLE
                } else if (subscription.hasPlannedSwap) {
                    binding.listItemSelectSubscriptionPlannedSwapBadge.visibility = View.VISIBLE
                }
            }
        }
    }

    init {
        // The field is read when the click happens, so the callback reports the id of the
        // subscription bound most recently.
        itemView.setOnClickListener {
            onSubscriptionClicked(subscription.subscriptionId)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onSubscriptionClicked: (subscriptionId: String) -> Unit
        ): SelectableSubscriptionViewHolder {
            val binding = ImageTextGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SelectableSubscriptionViewHolder(binding, onSubscriptionClicked)
        }
    }
}
