/*
 * Builds the footer row of the subscription list: it inflates an ImageTextBinding and makes the
 * whole row call the supplied callback when tapped.
 */
package app.ui.selectsubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImageTextBinding

class AddSubscriptionViewHolder(binding: ImageTextBinding, onAddSubscriptionClicked: () -> Unit) :
    SubscriptionViewHolder(binding) {

    init {
        itemView.setOnClickListener {
            onAddSubscriptionClicked()
        }
    }

    companion object {
        /**
         * Passing parent with attachToRoot false gives the row the parent's layout params, while
         * leaving RecyclerView to attach the view itself.
         */
        fun create(parent: ViewGroup, onAddSubscriptionClicked: () -> Unit): AddSubscriptionViewHolder {
            val binding = ImageTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AddSubscriptionViewHolder(binding, onAddSubscriptionClicked)
        }
    }
}
