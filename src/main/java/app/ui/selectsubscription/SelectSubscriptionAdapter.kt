/*
 * A ListAdapter that shows SelectableSubscription rows and a Footer row, and compares list updates
 * through SelectSubscriptionDiffCallback. getItemViewType maps each item to a view type,
 * onCreateViewHolder turns that view type into the matching holder, and onBindViewHolder binds
 * data only into subscription holders. Both click callbacks are handed to each holder when it is
 * created.
 */
package app.ui.selectsubscription

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norbeto.data.models.subscription.Footer
import com.norbeto.data.models.subscription.SelectSubscriptionItem
import com.norbeto.data.models.subscription.SelectableSubscription

class SelectSubscriptionAdapter(
    private val onSubscriptionClicked: (subscriptionId: String) -> Unit,
    private val onAddSubscriptionClicked : () -> Unit
) :
    ListAdapter<SelectSubscriptionItem, SubscriptionViewHolder>(
        SelectSubscriptionDiffCallback()
    ) {

    override fun getItemViewType(position: Int): Int {
        // This when needs no else only because these two cases cover every SelectSubscriptionItem
        // subtype, so adding a subtype forces a new branch here.
        return when (getItem(position)) {
            is SelectableSubscription -> SUBSCRIPTION_VIEW_TYPE
            is Footer -> FOOTER_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        return when (viewType) {
            SUBSCRIPTION_VIEW_TYPE -> SelectableSubscriptionViewHolder.create(parent, onSubscriptionClicked)
            FOOTER_VIEW_TYPE -> AddSubscriptionViewHolder.create(parent, onAddSubscriptionClicked)
            else -> {
                // This is reached only if a view type outside the two constants reaches this
                // method.
                throw IllegalStateException("No known view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bindItem(position)
    }

    // Only subscription rows carry data; the footer needs no binding
    private fun SubscriptionViewHolder.bindItem(position: Int) {
        if (this is SelectableSubscriptionViewHolder) {
            // The cast holds because this holder type is created only for SUBSCRIPTION_VIEW_TYPE,
            // which getItemViewType returns only for a SelectableSubscription at that position.
            val item = getItem(position) as SelectableSubscription
            bind(item)
        }
    }

    companion object {
        /**
         * These values link getItemViewType to onCreateViewHolder and must stay distinct.
         */
        const val SUBSCRIPTION_VIEW_TYPE = 0
        const val FOOTER_VIEW_TYPE = 1
    }
}
